// Stand-in for Tink's AES-GCM AEAD (Tink's AesGcmJce), with the output prefix.
package subtle;

import com.google.crypto.tink.subtle.AesGcmJce;

import fips.FipsCompatibility;

import java.security.GeneralSecurityException;

import util.Bytes;

public final class AesGcmAead extends PrefixedAead {
    public static final FipsCompatibility FIPS = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

    public AesGcmAead(byte[] key, Bytes outputPrefix) throws GeneralSecurityException {
        super(new AesGcmJce(key), outputPrefix.toByteArray());
    }
}
