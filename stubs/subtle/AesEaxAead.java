// Stand-in for Tink's AES-EAX AEAD (Tink's AesEaxJce), with the output prefix.
package subtle;

import com.google.crypto.tink.subtle.AesEaxJce;

import fips.FipsCompatibility;

import java.security.GeneralSecurityException;

public final class AesEaxAead extends PrefixedAead {
    public static final FipsCompatibility FIPS = FipsCompatibility.ALGORITHM_NOT_FIPS;

    public AesEaxAead(int ivSizeBytes, byte[] key, byte[] outputPrefix) throws GeneralSecurityException {
        super(new AesEaxJce(key, ivSizeBytes), outputPrefix);
    }
}
