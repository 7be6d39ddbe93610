// Stand-in for the builder of the billing event details (z1_2) under its shrunk name.
package com.google.android.gms.internal.play_billing;

public final class x1_2 extends x0_2 {
    x1_2(z1_2 message) {
        super(message);
    }
}
