// Stand-in for Tink's KeyData proto (type_url, value, key_material_type).
package proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KeyData extends GeneratedMessageLite<com.google.crypto.tink.proto.KeyData> {
    KeyData(com.google.crypto.tink.proto.KeyData p) {
        super(p);
    }

    public static v_2 newBuilder() {
        return new v_2(new KeyData(com.google.crypto.tink.proto.KeyData.getDefaultInstance()));
    }

    public String getTypeUrl() {
        return p.getTypeUrl();
    }

    public h_2 getValue() {
        return new h_2(p.getValue());
    }

    public KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.of(p.getKeyMaterialType());
    }

    /**
     * These setters are public and static here and swap the wrapped message for a rebuilt one,
     * while Tink's generated KeyData keeps its setters private to its Builder.
     */
    public static void setTypeUrl(KeyData data, String typeUrl) {
        data.p = data.p.toBuilder().setTypeUrl(typeUrl).build();
    }

    public static void setValue(KeyData data, h_2 value) {
        data.p = data.p.toBuilder().setValue(value.bytes).build();
    }

    public static void setKeyMaterialType(KeyData data, KeyMaterialType type) {
        data.p = data.p.toBuilder().setKeyMaterialType(type.proto()).build();
    }
}
