// Stand-in for the billing event details under its shrunk name: g toBuilder; n sets the purchase flag.
package com.google.android.gms.internal.play_billing;

public final class z1_2 extends LiteMessage {
    public boolean flag;

    public x1_2 g() {
        return new x1_2(this);
    }

    public static void n(z1_2 details, boolean flag) {
        details.flag = flag;
    }

    @Override
    public String toString() {
        return "z1_2{flag=" + flag + "}";
    }
}
