// Stand-in for CameraX's Logger under its shrunk name: a debug, k warning.
package f3;

import android.util.Log;

public final class I_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void k(String tag, String message) {
        Log.w(tag, message);
    }
}
