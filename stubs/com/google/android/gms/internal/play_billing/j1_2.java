// Stand-in for the builder of the billing subscription event (k1_2) under its shrunk name.
package com.google.android.gms.internal.play_billing;

public final class j1_2 extends x0_2 {
    j1_2(k1_2 message) {
        super(message);
    }
}
