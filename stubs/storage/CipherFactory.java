// Stand-in for the secure-storage plugin's factory of its storage cipher from an authenticated Cipher.
package storage;

import android.content.Context;

import javax.crypto.Cipher;

public interface CipherFactory {
    Object create(Context context, Cipher cipher) throws Exception;
}
