// Stand-in for Tink's AesCtrJceCipher (Tink's, held as cipher).
package subtle;

import com.google.crypto.tink.subtle.AesCtrJceCipher;

import fips.FipsCompatibility;

import java.security.GeneralSecurityException;

public final class AesCtrCipher {
    public static final FipsCompatibility FIPS = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

    final AesCtrJceCipher cipher;

    public AesCtrCipher(byte[] key, int ivSizeBytes) throws GeneralSecurityException {
        cipher = new AesCtrJceCipher(key, ivSizeBytes);
    }
}
