// Stand-in for Tink's Keyset.Key proto (key_data, status, key_id, output_prefix_type).
package proto;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KeysetKey extends GeneratedMessageLite<Keyset.Key> {
    KeysetKey(Keyset.Key p) {
        super(p);
    }

    public static v_2 newBuilder() {
        return new v_2(new KeysetKey(Keyset.Key.getDefaultInstance()));
    }

    public boolean hasKeyData() {
        return p.hasKeyData();
    }

    /**
     * Each call wraps the stored key data in a new object, whereas the generated proto returns its
     * stored message.
     */
    public KeyData getKeyData() {
        return new KeyData(p.getKeyData());
    }

    public KeyStatusType getStatus() {
        return KeyStatusType.of(p.getStatus());
    }

    public int getKeyId() {
        return p.getKeyId();
    }

    public OutputPrefixType getOutputPrefixType() {
        return OutputPrefixType.of(p.getOutputPrefixType());
    }

    public static void setKeyData(KeysetKey key, KeyData data) {
        key.p = key.p.toBuilder().setKeyData(data.p).build();
    }

    public static void setStatus(KeysetKey key, KeyStatusType status) {
        key.p = key.p.toBuilder().setStatus(status.proto()).build();
    }

    public static void setKeyId(KeysetKey key, int id) {
        key.p = key.p.toBuilder().setKeyId(id).build();
    }

    public static void setOutputPrefixType(KeysetKey key, OutputPrefixType type) {
        key.p = key.p.toBuilder().setOutputPrefixType(type.proto()).build();
    }
}
