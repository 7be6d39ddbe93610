// Stand-in for Tink's OutputPrefixType proto enum; the names match Tink's generated enum.
package proto;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY, UNRECOGNIZED;

    static OutputPrefixType of(com.google.crypto.tink.proto.OutputPrefixType t) {
        return valueOf(t.name());
    }

    com.google.crypto.tink.proto.OutputPrefixType proto() {
        return com.google.crypto.tink.proto.OutputPrefixType.valueOf(name());
    }
}
