// Stand-in for the billing log envelope under its shrunk name: t newBuilder; n/o/p/r/s set the one payload.
package com.google.android.gms.internal.play_billing;

public final class B1_2 extends LiteMessage {
    public s1_2 context;
    /** One of i1_2, k1_2, o1_2, E1_2, F1_2; setting one replaces the other. */
    public LiteMessage payload;

    public static A1_2 t() {
        return new A1_2(new B1_2());
    }

    public static void n(B1_2 log, i1_2 event) {
        log.payload = event;
    }

    public static void o(B1_2 log, k1_2 event) {
        log.payload = event;
    }

    public static void p(B1_2 log, o1_2 event) {
        log.payload = event;
    }

    public static void r(B1_2 log, E1_2 event) {
        log.payload = event;
    }

    public static void s(B1_2 log, F1_2 event) {
        log.payload = event;
    }

    @Override
    public String toString() {
        return "B1_2{context=" + context + ", payload=" + payload + "}";
    }
}
