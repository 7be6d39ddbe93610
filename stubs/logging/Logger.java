// Stand-in for the logging helper the shrinker left unnamed: writes one line to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    public static final String TAG = "iptv_player";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
