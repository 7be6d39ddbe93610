// Stand-in for the billing library's log transport: send hands an envelope to its datatransport
// transport; when the transport failed to start (failed), nothing is sent.
package logging;

import android.util.Log;

import com.google.android.gms.internal.play_billing.B1_2;

public class LogTransport {
    public boolean failed;
    public transport.Transport transport;

    public LogTransport(int kind) {
    }

    public void send(B1_2 envelope) {
        if (failed) {
            Log.w("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            transport.send(envelope);
        } catch (Throwable e) {
            Log.w("BillingLogger", "logging failed.", e);
        }
    }
}
