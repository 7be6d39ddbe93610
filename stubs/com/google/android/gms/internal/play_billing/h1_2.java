// Stand-in for the builder of the billing billing event (i1_2) under its shrunk name.
package com.google.android.gms.internal.play_billing;

public final class h1_2 extends x0_2 {
    h1_2(i1_2 message) {
        super(message);
    }
}
