// Stand-in for two merged classes under one shrunk name (the other is the BasicMessageChannel role).
package B;

public class W_2 {
    // datatransport's ClientMetrics.Builder: Y window, Z log source metrics, i0 global metrics,
    // j0 app namespace.
    public Object Y;
    public Object Z;
    public Object i0;
    public Object j0;

    public W_2(int kind, boolean unused) {
    }
}
