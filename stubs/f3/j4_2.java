// Stand-in for CameraX's checkMainThread under its shrunk name.
package f3;

import android.os.Looper;

public final class j4_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
