// Stand-in for the ActivityManager outline the shrinker made.
package compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ActivityManagerHelper {
    /** Every recorded exit of the package, newest first. */
    public static List<ApplicationExitInfo> historicalExitReasons(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
