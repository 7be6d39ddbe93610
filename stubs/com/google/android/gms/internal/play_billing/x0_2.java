// Stand-in for the protobuf-lite builder base under its shrunk name: Y the message, c copy-on-write, a build.
package com.google.android.gms.internal.play_billing;

public class x0_2 {
    public LiteMessage Y;
    private boolean shared;

    protected x0_2(LiteMessage message) {
        this.Y = message;
        this.shared = true;
    }

    /** Copies the message before the first change, so the message the builder started from stays as it was. */
    public final void c() {
        if (shared) {
            Y = Y.copy();
            shared = false;
        }
    }

    public final LiteMessage a() {
        shared = true;
        return Y;
    }
}
