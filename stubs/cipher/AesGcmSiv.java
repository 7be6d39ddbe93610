// Stand-in for Tink's AesGcmSiv: AES-GCM-SIV (RFC 8452) on the factory's JCE cipher; ciphertext is
// prefix || 12-byte nonce || ciphertext and tag.
package cipher;

import com.google.crypto.tink.subtle.Random;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import subtle.PrefixedAead;

public final class AesGcmSiv extends PrefixedAead {
    /** RFC 8452's first AES-128-GCM-SIV vector: empty message, key 01 00.., nonce 03 00... */
    public static final byte[] BYTES = {(byte) 0xdc, 0x20, (byte) 0xe2, (byte) 0xd8, 0x3f, 0x25, 0x70, 0x5b,
            (byte) 0xb4, (byte) 0x9e, 0x43, (byte) 0x9e, (byte) 0xca, 0x56, (byte) 0xde, 0x25};

    public AesGcmSiv(byte[] key, byte[] outputPrefix, CipherFactory ciphers) {
        super(new com.google.crypto.tink.Aead() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                byte[] nonce = Random.randBytes(12);
                Cipher cipher = init(ciphers, Cipher.ENCRYPT_MODE, key, nonce, associatedData);
                return com.google.crypto.tink.subtle.Bytes.concat(nonce, cipher.doFinal(plaintext));
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                if (ciphertext.length < 12 + 16) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                Cipher cipher = init(ciphers, Cipher.DECRYPT_MODE, key, Arrays.copyOf(ciphertext, 12), associatedData);
                return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
            }
        }, outputPrefix);
    }

    private static Cipher init(CipherFactory ciphers, int mode, byte[] key, byte[] nonce, byte[] associatedData)
            throws GeneralSecurityException {
        Cipher cipher = ciphers.get();
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }

    /** True when the cipher gives RFC 8452's output, not (say) plain GCM under the GCM-SIV name. */
    public static boolean supportsGcmSiv(Cipher cipher) {
        if (cipher == null) {
            return false;
        }
        byte[] key = new byte[16];
        byte[] nonce = new byte[12];
        key[0] = 1;
        nonce[0] = 3;
        try {
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            return Arrays.equals(BYTES, cipher.doFinal());
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
