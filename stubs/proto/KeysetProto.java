// Stand-in for Tink's Keyset proto (primary_key_id, repeated key).
package proto;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.v_2;

import java.util.List;

public final class KeysetProto extends GeneratedMessageLite<Keyset> {
    KeysetProto(Keyset p) {
        super(p);
    }

    public static v_2 newBuilder() {
        return new v_2(new KeysetProto(Keyset.getDefaultInstance()));
    }

    public int getPrimaryKeyId() {
        return p.getPrimaryKeyId();
    }

    public int getKeyCount() {
        return p.getKeyCount();
    }

    public KeysetKey getKey(int index) {
        return new KeysetKey(p.getKey(index));
    }

    /**
     * Builds a new list of new wrappers on every call, whereas the generated proto returns its
     * stored key list.
     */
    public List<KeysetKey> getKeyList() {
        return p.getKeyList().stream().map(KeysetKey::new).toList();
    }

    public static void addKey(KeysetProto keyset, KeysetKey key) {
        keyset.p = keyset.p.toBuilder().addKey(key.p).build();
    }

    public static void setPrimaryKeyId(KeysetProto keyset, int id) {
        keyset.p = keyset.p.toBuilder().setPrimaryKeyId(id).build();
    }
}
