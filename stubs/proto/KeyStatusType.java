// Stand-in for Tink's KeyStatusType proto enum; the names match Tink's generated enum.
package proto;

public enum KeyStatusType {
    UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED, UNRECOGNIZED;

    static KeyStatusType of(com.google.crypto.tink.proto.KeyStatusType t) {
        return valueOf(t.name());
    }

    com.google.crypto.tink.proto.KeyStatusType proto() {
        return com.google.crypto.tink.proto.KeyStatusType.valueOf(name());
    }
}
