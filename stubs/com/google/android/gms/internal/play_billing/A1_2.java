// Stand-in for the builder of the billing log envelope (B1_2) under its shrunk name: d sets the log context.
package com.google.android.gms.internal.play_billing;

public final class A1_2 extends x0_2 {
    A1_2(B1_2 message) {
        super(message);
    }

    public void d(s1_2 context) {
        c();
        ((B1_2) Y).context = context;
    }
}
