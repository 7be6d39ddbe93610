// Stand-in for the billing subscription event under its shrunk name: g toBuilder; n the details; q sets them.
package com.google.android.gms.internal.play_billing;

public final class k1_2 extends LiteMessage {
    public z1_2 details = new z1_2();

    public j1_2 g() {
        return new j1_2(this);
    }

    public z1_2 n() {
        return details;
    }

    public static void q(k1_2 event, z1_2 details) {
        event.details = details;
    }

    @Override
    public String toString() {
        return "k1_2{details=" + details + "}";
    }
}
