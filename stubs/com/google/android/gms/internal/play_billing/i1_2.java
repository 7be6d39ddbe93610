// Stand-in for the billing event under its shrunk name: g toBuilder; o the details; s sets them.
package com.google.android.gms.internal.play_billing;

public final class i1_2 extends LiteMessage {
    public z1_2 details = new z1_2();

    public h1_2 g() {
        return new h1_2(this);
    }

    public z1_2 o() {
        return details;
    }

    public static void s(i1_2 event, z1_2 details) {
        event.details = details;
    }

    @Override
    public String toString() {
        return "i1_2{details=" + details + "}";
    }
}
