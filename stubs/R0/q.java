// Stand-in for a merged BroadcastReceiver under its shrunk name; kind 5 is the VPN helper's stage
// receiver: the extras go into the helper's status JSON and the stage to VPNHelper.i0.
package R0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VPNHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class q extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public q(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject status = ((VPNHelper) target).Y;
        try {
            for (String key : intent.getExtras().keySet()) {
                status.put(key, JSONObject.wrap(intent.getExtras().get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String stage = intent.getStringExtra("state");
        if (stage != null && VPNHelper.i0 != null) {
            VPNHelper.i0.stageChanged(stage);
        }
    }
}
