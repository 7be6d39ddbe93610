// Stand-in for Tink's JCE ChaCha20-Poly1305 (Tink's ChaCha20Poly1305Jce, which takes the JCE's
// "ChaCha20-Poly1305" cipher from the provider getCipher found), with the output prefix.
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

    /**
     * The JCE's ChaCha20-Poly1305 cipher; throws when the JCE has none that Tink can use (one that
     * takes a new nonce on each init, which SunJCE's does not).
     */
    public static Cipher getCipher() throws GeneralSecurityException {
        if (!ChaCha20Poly1305Jce.isSupported()) {
            throw new GeneralSecurityException("JCE does not support algorithm: ChaCha20-Poly1305");
        }
        return Cipher.getInstance("ChaCha20-Poly1305");
    }
}
