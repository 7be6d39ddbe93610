// Stand-in for the VPN engine's service (the engine is not rebuilt; no tunnel is made): it takes the
// config it is started with and reports its stage E0 as "connectionState" local broadcasts.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenVPNService extends Service {
    public static String E0;
    public static OpenVPNService running;
    public String config;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        config = intent == null ? null : intent.getStringExtra("config");
        running = this;
        report(config == null ? "NOPROCESS" : "CONNECTING");
        return START_NOT_STICKY;
    }

    /** Stops the engine. */
    public void stop() {
        running = null;
        report("DISCONNECTED");
        stopSelf();
    }

    private void report(String stage) {
        E0 = stage;
        M0.c_2.a(this).sendBroadcast(new Intent("connectionState").putExtra("state", stage));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
