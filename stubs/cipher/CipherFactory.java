// Stand-in for Tink's per-thread AES-GCM-SIV cipher: the JCE's, else the pure-Java provider's.
package cipher;

import compat.CipherHolder;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherFactory extends ThreadLocal<Cipher> {
    private static final String NAME = "AES/GCM-SIV/NoPadding";

    public CipherFactory(int mode) {
    }

    @Override
    protected Cipher initialValue() {
        return createCipher();
    }

    public static Cipher createCipher() {
        try {
            return Cipher.getInstance(NAME);
        } catch (GeneralSecurityException e) {
            try {
                return Cipher.getInstance(NAME, CipherHolder.INSTANCE.provider);
            } catch (GeneralSecurityException e2) {
                return null;
            }
        }
    }
}
