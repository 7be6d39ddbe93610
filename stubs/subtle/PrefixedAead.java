// Stand-in for Tink's prefixing AEAD; kinds 0 and 1 are Tink's pure-Java (X)ChaCha20-Poly1305.
package subtle;

import api.Aead;

import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.ChaCha20Poly1305;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public class PrefixedAead implements Aead {
    public final com.google.crypto.tink.Aead aead;
    public final byte[] prefix;

    public PrefixedAead(com.google.crypto.tink.Aead aead, byte[] prefix) {
        this.aead = aead;
        this.prefix = prefix;
    }

    /**
     * Any kind other than 0, not just 1, gives XChaCha20-Poly1305, because the kind is never
     * checked.
     */
    public PrefixedAead(int kind, byte[] key, byte[] prefix) throws GeneralSecurityException {
        this(kind == 0 ? new ChaCha20Poly1305(key) : new XChaCha20Poly1305(key), prefix);
    }

    public boolean matches(byte[] ciphertext) {
        return ciphertext.length >= prefix.length
                && Arrays.equals(prefix, Arrays.copyOf(ciphertext, prefix.length));
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return Bytes.concat(prefix, aead.encrypt(plaintext, associatedData));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (!matches(ciphertext)) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
        }
        return aead.decrypt(Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length), associatedData);
    }
}
