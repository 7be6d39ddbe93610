// Stand-in for protobuf's message Builder under its shrunk name: Y the message being built, e
// copyOnWrite, b build.
package com.google.crypto.tink.shaded.protobuf;

public class v_2 {
    public GeneratedMessageLite Y;
    private boolean built;

    public v_2(GeneratedMessageLite instance) {
        Y = instance;
    }

    /** Copies the message before its first change after a build, so built messages stay unchanged. */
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
