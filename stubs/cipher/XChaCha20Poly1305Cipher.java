// Stand-in for Tink's XChaCha20Poly1305Jce (Tink's), with the output prefix.
package cipher;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305Jce;
import com.google.crypto.tink.util.SecretBytes;

import fips.FipsCompatibility;

import java.security.GeneralSecurityException;
import java.security.Provider;

import subtle.PrefixedAead;

public final class XChaCha20Poly1305Cipher extends PrefixedAead {
    public static final FipsCompatibility FIPS = FipsCompatibility.ALGORITHM_NOT_FIPS;

    /**
     * Ignores the provider argument; Tink's XChaCha20Poly1305Jce finds its cipher itself.
     */
    public XChaCha20Poly1305Cipher(byte[] key, byte[] outputPrefix, Provider provider) throws GeneralSecurityException {
        super(XChaCha20Poly1305Jce.create(XChaCha20Poly1305Key.create(
                SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get()))), outputPrefix);
    }
}
