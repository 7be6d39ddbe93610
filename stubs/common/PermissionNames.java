// Stand-in for the permission plugin's table from permission group number to Android permission names,
// kept to the names the app's manifest declares. Null: the group needs no Android permission.
package common;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionNames {
    private static final String[] GROUPS = {
        "READ_CALENDAR WRITE_CALENDAR", "CAMERA", "READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS",
        "ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION", "ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION ACCESS_BACKGROUND_LOCATION",
        "ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION", "", "RECORD_AUDIO",
        "READ_PHONE_STATE READ_PHONE_NUMBERS CALL_PHONE READ_CALL_LOG WRITE_CALL_LOG USE_SIP ANSWER_PHONE_CALLS",
        "READ_MEDIA_IMAGES", "", "", "BODY_SENSORS", "SEND_SMS RECEIVE_SMS READ_SMS RECEIVE_WAP_PUSH RECEIVE_MMS",
        "RECORD_AUDIO", "READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE", "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
        "POST_NOTIFICATIONS", "ACCESS_MEDIA_LOCATION", "ACTIVITY_RECOGNITION", "", "BLUETOOTH",
        "MANAGE_EXTERNAL_STORAGE", "SYSTEM_ALERT_WINDOW", "REQUEST_INSTALL_PACKAGES", "", "",
        "ACCESS_NOTIFICATION_POLICY", "BLUETOOTH_SCAN", "BLUETOOTH_ADVERTISE", "BLUETOOTH_CONNECT",
        "NEARBY_WIFI_DEVICES", "READ_MEDIA_VIDEO", "READ_MEDIA_AUDIO", "SCHEDULE_EXACT_ALARM",
        "BODY_SENSORS_BACKGROUND", "WRITE_CALENDAR", "READ_CALENDAR WRITE_CALENDAR"
    };

    /**
     * Applies no Android-version rules, unlike the permission plugin, which picks names by SDK
     * level, for instance storage permissions instead of media ones on older releases.
     */
    public static ArrayList<String> forGroup(Context context, int group) {
        if (group < 0 || group >= GROUPS.length || GROUPS[group].isEmpty()) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (String name : GROUPS[group].split(" ")) {
            if (declared(context, "android.permission." + name)) {
                names.add("android.permission." + name);
            }
        }
        return names;
    }

    /** The first group whose names hold the permission, or -1. */
    public static int groupOf(String permission) {
        for (int group = 0; group < GROUPS.length; group++) {
            if (!GROUPS[group].isEmpty() && Arrays.asList(GROUPS[group].split(" ")).contains(permission.replace("android.permission.", ""))) {
                return group;
            }
        }
        return -1;
    }

    public static boolean declared(Context context, String permission) {
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
