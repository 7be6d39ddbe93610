// Stand-in for protobuf's ExtensionRegistryLite under the shaded name: a the empty registry.
package com.google.crypto.tink.shaded.protobuf;

public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite a() {
        return EMPTY;
    }
}
