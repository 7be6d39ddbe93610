// Stand-in for protobuf's message base: p, Tink's generated message, does the wire encoding.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.Message;
import com.google.protobuf.Parser;

public abstract class GeneratedMessageLite<P extends Message> implements Cloneable {
    public P p;

    protected GeneratedMessageLite(P p) {
        this.p = p;
    }

    /** toByteString. */
    public h_2 f() {
        return new h_2(p.toByteString());
    }

    /**
     * A shallow clone that shares p, unlike protobuf's copy-on-write, which gives the builder its
     * own message.
     */
    GeneratedMessageLite<P> copy() {
        try {
            return (GeneratedMessageLite<P>) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T> T parse(Parser<T> parser, h_2 data) throws InvalidProtocolBufferException {
        try {
            return parser.parseFrom(data.bytes);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && p.equals(((GeneratedMessageLite<?>) o).p);
    }

    @Override
    public int hashCode() {
        return p.hashCode();
    }
}
