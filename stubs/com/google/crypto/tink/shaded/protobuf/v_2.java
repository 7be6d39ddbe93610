// Stand-in for protobuf's message Builder: Y the message, e copyOnWrite, b build.
package com.google.crypto.tink.shaded.protobuf;

public class v_2 {
    public GeneratedMessageLite Y;
    private boolean built;

    public v_2(GeneratedMessageLite instance) {
        Y = instance;
    }

    public void e() {
        if (built) {
            Y = Y.copy();
            built = false;
        }
    }

    public GeneratedMessageLite b() {
        built = true;
        return Y;
    }
}
