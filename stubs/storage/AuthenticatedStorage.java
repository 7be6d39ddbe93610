// Stand-in for the secure-storage plugin's storage whose cipher is rebuilt after biometric authentication.
package storage;

import android.content.Context;

public final class AuthenticatedStorage {
    public final Context context;
    public final CipherFactory cipherFactory;
    public Object storageCipher;

    public AuthenticatedStorage(Context context, CipherFactory cipherFactory) {
        this.context = context;
        this.cipherFactory = cipherFactory;
    }
}
