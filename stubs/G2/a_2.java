// Stand-in for datatransport's ClientMetrics under its shrunk name, built from B.W_2: window, dropped
// events per log source, global metrics, app namespace.
package G2;

import B.W_2;

import java.util.List;

public class a_2 {
    public static int e;
    public final Object window;
    public final List<Object> logSourceMetrics;
    public final Object globalMetrics;
    public final Object appNamespace;

    public a_2(W_2 builder) {
        this.window = builder.Y;
        this.logSourceMetrics = (List<Object>) builder.Z;
        this.globalMetrics = builder.i0;
        this.appNamespace = builder.j0;
    }
}
