// Stand-in for datatransport's Logging under its shrunk name: c tag, a debug, b error.
package f3;

import android.util.Log;

public final class K_2 {
    public static String c(String tag) {
        return "TRuntime." + tag;
    }

    public static void a(String tag, String format, Object arg) {
        if (Log.isLoggable(c(tag), Log.DEBUG)) {
            Log.d(c(tag), String.format(format, arg));
        }
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(c(tag), message, error);
    }
}
