// Stand-in for Tink's KeyData.KeyMaterialType proto enum; the names match Tink's generated enum.
package proto;

import com.google.crypto.tink.proto.KeyData;

public enum KeyMaterialType {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE, UNRECOGNIZED;

    static KeyMaterialType of(KeyData.KeyMaterialType t) {
        return valueOf(t.name());
    }

    KeyData.KeyMaterialType proto() {
        return KeyData.KeyMaterialType.valueOf(name());
    }
}
