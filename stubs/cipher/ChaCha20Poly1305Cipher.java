// Stand-in for Tink's ChaCha20Poly1305Jce (Tink's), with the output prefix.
package cipher;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

import subtle.PrefixedAead;

public final class ChaCha20Poly1305Cipher extends PrefixedAead {
    public ChaCha20Poly1305Cipher(byte[] key, byte[] outputPrefix, Provider provider) throws GeneralSecurityException {
        super(ChaCha20Poly1305Jce.create(ChaCha20Poly1305Key.create(
                SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get()))), outputPrefix);
    }

    /** Throws when the JCE has no ChaCha20-Poly1305 that Tink can use (SunJCE's is refused). */
    public static Cipher getCipher() throws GeneralSecurityException {
        if (!ChaCha20Poly1305Jce.isSupported()) {
            throw new GeneralSecurityException("JCE does not support algorithm: ChaCha20-Poly1305");
        }
        return Cipher.getInstance("ChaCha20-Poly1305");
    }
}
