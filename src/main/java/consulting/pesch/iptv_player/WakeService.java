package consulting.pesch.iptv_player;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.devices.ScreenOnReceiver;

/**
 * Keeps a ScreenOnReceiver registered while it runs, so that the screen turning on brings the app to
 * the front. Screen-on is only delivered to receivers registered at run time.
 */
public final class WakeService extends Service {
    public ScreenOnReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ScreenOnReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
