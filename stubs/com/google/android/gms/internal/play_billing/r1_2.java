// Stand-in for the builder of the billing log context (s1_2) under its shrunk name.
package com.google.android.gms.internal.play_billing;

public final class r1_2 extends x0_2 {
    r1_2(s1_2 message) {
        super(message);
    }
}
