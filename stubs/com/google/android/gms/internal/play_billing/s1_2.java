// Stand-in for the billing log context under its shrunk name: g toBuilder; p sets the response code, r the latency.
package com.google.android.gms.internal.play_billing;

public final class s1_2 extends LiteMessage {
    public int code;
    public long latencyMillis;

    public r1_2 g() {
        return new r1_2(this);
    }

    public static void p(s1_2 context, int code) {
        context.code = code;
    }

    public static void r(s1_2 context, long millis) {
        context.latencyMillis = millis;
    }

    @Override
    public String toString() {
        return "s1_2{code=" + code + ", latencyMillis=" + latencyMillis + "}";
    }
}
