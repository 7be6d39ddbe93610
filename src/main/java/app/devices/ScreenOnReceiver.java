/*
 * Brings the app's launch activity to the front whenever the screen turns on, by answering the
 * SCREEN_ON broadcast. Any other action is ignored.
 */
package app.devices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenOnReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON")) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntentForPackage != null) {
                // NEW_TASK is needed because a receiver's context is not an activity. A missing
                // launch intent or a failed start is silently dropped.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                try {
                    context.startActivity(launchIntentForPackage);
                } catch (Exception unused) {
                }
            }
        }
    }
}
