// Stand-in for the permission plugin's manager: statuses (0 denied, 1 granted), the settings screens it
// opens, and the pending request answered with the results map once the system has answered everything.
package permissions;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import channels.ReplyHolder;
import common.PermissionNames;

import java.util.ArrayList;
import java.util.HashMap;

public final class PermissionManager {
    /** Groups of the settings screens with request codes 209 to 214. */
    private static final int[] SETTINGS_GROUPS = {16, 22, 23, 24, 27, 34};

    public final Context context;
    public Activity activity;
    public int pendingRequests;
    public ReplyHolder pendingResult;
    public HashMap<Integer, Integer> requestResults = new HashMap<>();

    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Only 0 or 1 comes back here; the plugin's own status check can also report other statuses,
     * such as permanently denied.
     */
    public int checkStatus(int permission) {
        ArrayList<String> names = PermissionNames.forGroup(context, permission);
        if (names == null) {
            return 1;
        }
        if (names.isEmpty()) {
            return 0;
        }
        boolean granted = true;
        switch (permission) {
            case 16:
                granted = context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName());
                break;
            case 22:
                granted = Environment.isExternalStorageManager();
                break;
            case 23:
                granted = Settings.canDrawOverlays(context);
                break;
            case 24:
                granted = context.getPackageManager().canRequestPackageInstalls();
                break;
            case 27:
                granted = context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
                break;
            case 34:
                granted = context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
                break;
            default:
                for (String name : names) {
                    granted &= context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
                }
        }
        return granted ? 1 : 0;
    }

    public boolean canRequestCalendar() {
        return PermissionNames.declared(context, "android.permission.READ_CALENDAR")
                && PermissionNames.declared(context, "android.permission.WRITE_CALENDAR");
    }

    public void launchSettings(int requestCode, String action) {
        Intent intent = new Intent(action);
        if (requestCode != 213) {
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, requestCode);
        pendingRequests++;
    }

    /** A settings screen closed: its group's status is read again. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 209 || requestCode > 214 || pendingResult == null) {
            return false;
        }
        int permission = SETTINGS_GROUPS[requestCode - 209];
        requestResults.put(permission, checkStatus(permission));
        pendingRequests--;
        answerWhenDone();
        return true;
    }

    /** The system's answer to the request with code 24; a group is granted only if all its names are. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 24 || pendingResult == null) {
            return false;
        }
        for (int index = 0; index < permissions.length; index++) {
            int group = PermissionNames.groupOf(permissions[index]);
            if (group >= 0) {
                int status = grantResults[index] == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                Integer earlier = requestResults.get(group);
                requestResults.put(group, earlier == null ? status : Math.min(earlier, status));
            }
            pendingRequests--;
        }
        answerWhenDone();
        return true;
    }

    private void answerWhenDone() {
        if (pendingRequests == 0) {
            ReplyHolder reply = pendingResult;
            pendingResult = null;
            reply.result.success(requestResults);
        }
    }
}
