// Stand-in for the VPN plugin's helper: X activity, Y status JSON, Z stage receiver; b() starts the VPN
// service with the statics j0 config, n0 name, l0 user, m0 password, o0 bypass packages; i0 listener.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import de.blinkt.openvpn.core.B_2;
import de.blinkt.openvpn.core.OpenVPNService;

import org.json.JSONObject;

import java.util.ArrayList;

public class VPNHelper {
    public static B_2 i0;
    public static String j0;
    public static boolean k0;
    public static String l0;
    public static String m0;
    public static String n0;
    public static ArrayList o0;
    public Activity X;
    public JSONObject Y;
    public BroadcastReceiver Z;

    public void b() {
        X.startService(new Intent(X, OpenVPNService.class).putExtra("config", j0).putExtra("name", n0)
                .putExtra("username", l0).putExtra("password", m0).putStringArrayListExtra("bypass_packages", o0));
        k0 = true;
    }
}
