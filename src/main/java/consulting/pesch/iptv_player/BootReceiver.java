/*
 * Handles only the boot-completed broadcast and reads two independent flags from the private
 * "xxo_autostart" preferences; both default to false, so nothing starts until they are written,
 * and with both set the wake service starts before the launch.
 */
package consulting.pesch.iptv_player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import wake.WakeScheduler;

/** At boot, starts the app when autostart's on_boot is set, and the wake service when on_wake is. */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("xxo_autostart", Context.MODE_PRIVATE);
        if (prefs.getBoolean("on_wake", false)) {
            WakeScheduler.start(context);
        }
        if (prefs.getBoolean("on_boot", false)) {
            // getLaunchIntentForPackage returns null when the package has no launcher entry, and
            // the launch is then skipped.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                // NEW_TASK is needed because a receiver's context is not an activity.
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
