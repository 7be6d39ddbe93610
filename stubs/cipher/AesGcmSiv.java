// Stand-in for Tink's AesGcmSiv (RFC 8452) on the factory's cipher: prefix || nonce || ciphertext.
package cipher;

import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.Random;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import subtle.PrefixedAead;

public final class AesGcmSiv extends PrefixedAead {
    /** RFC 8452's first AES-128-GCM-SIV result: empty message, key 01 00.., nonce 03 00... */
    public static final byte[] BYTES = HexFormat.of().parseHex("dc20e2d83f25705bb49e439eca56de25");

    /**
     * Checks no key length here, whereas Tink's AES-GCM-SIV accepts only 16- or 32-byte keys.
     */
    public AesGcmSiv(byte[] key, byte[] outputPrefix, CipherFactory ciphers) {
        super(new com.google.crypto.tink.Aead() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                byte[] nonce = Random.randBytes(12);
                return Bytes.concat(nonce, init(ciphers.get(), 1, key, nonce, associatedData).doFinal(plaintext));
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                if (ciphertext.length < 28) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                return init(ciphers.get(), 2, key, Arrays.copyOf(ciphertext, 12), associatedData)
                        .doFinal(ciphertext, 12, ciphertext.length - 12);
            }
        }, outputPrefix);
    }

    private static Cipher init(Cipher cipher, int mode, byte[] key, byte[] nonce, byte[] associatedData)
            throws GeneralSecurityException {
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }

    /** True when the cipher gives RFC 8452's result, not (say) plain GCM under the GCM-SIV name. */
    public static boolean supportsGcmSiv(Cipher cipher) {
        byte[] key = new byte[16];
        byte[] nonce = new byte[12];
        key[0] = 1;
        nonce[0] = 3;
        try {
            return cipher != null && Arrays.equals(BYTES, init(cipher, 1, key, nonce, null).doFinal());
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
