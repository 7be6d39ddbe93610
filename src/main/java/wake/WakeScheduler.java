package wake;

import android.content.Context;
import android.content.Intent;

import consulting.pesch.iptv_player.WakeService;

/** Starts the service that brings the app to the front when the screen turns on. */
public final class WakeScheduler {
    public static void start(Context context) {
        context.startService(new Intent(context, WakeService.class));
    }
}
