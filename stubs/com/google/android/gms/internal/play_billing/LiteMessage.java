// Stand-in for the protobuf-lite message base of the billing log protos: copy for copy-on-write builders, a text byte encoding for sending.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public abstract class LiteMessage implements Cloneable {
    LiteMessage copy() {
        try {
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public byte[] toByteArray() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{}";
    }
}
