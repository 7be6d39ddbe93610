// Stand-in for AndroidX's LocalBroadcastManager under its shrunk name: a getInstance, b register; a
// broadcast reaches the matching receivers at once.
package M0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX's LocalBroadcastManager, which delivers on the main thread later and matches the
 * whole filter, this calls receivers at once, by action only.
 */
public final class c_2 {
    private static c_2 instance;
    private final Context context;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    private c_2(Context context) {
        this.context = context;
    }

    public static synchronized c_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    public synchronized void b(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public void sendBroadcast(Intent intent) {
        List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < receivers.size(); i++) {
                if (filters.get(i).hasAction(intent.getAction())) {
                    matched.add(receivers.get(i));
                }
            }
        }
        for (BroadcastReceiver receiver : matched) {
            receiver.onReceive(context, intent);
        }
    }
}
