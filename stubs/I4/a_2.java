// Stand-in for the VPN plugin under its shrunk name: i0 activity, Z stage event sink; the statics hold
// the last connect's j0 config, k0 user, l0 password, m0 name, n0 bypass packages and o0 the helper.
package I4;

import android.app.Activity;

import de.blinkt.openvpn.VPNHelper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

import transport.cct.BackendHandler;

public class a_2 {
    public static String j0;
    public static String k0;
    public static String l0;
    public static String m0;
    public static ArrayList n0;
    public static VPNHelper o0;
    public Activity i0;
    public EventChannel.EventSink Z;

    /** Owns the control channel and the stage event channel. */
    public a_2(BinaryMessenger messenger, Activity activity) {
        this.i0 = activity;
        new MethodChannel(messenger, "vpncontrol").setMethodCallHandler(new BackendHandler(0, this));
        new EventChannel(messenger, "vpnstage").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                Z = events;
            }

            @Override
            public void onCancel(Object arguments) {
                Z = null;
            }
        });
    }
}
