// Stand-in for the ActivityCompat permission helpers.
package support;

import android.app.Activity;

public final class ActivityPermissions {
    /**
     * Calls the Activity method with no API-level check, whereas ActivityCompat returns false
     * below API 23.
     */
    public static Boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
