// Stand-in for Tink's KmsAeadKey proto (version, params).
package proto;

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KmsAeadKeyProto extends GeneratedMessageLite<KmsAeadKey> {
    KmsAeadKeyProto(KmsAeadKey p) {
        super(p);
    }

    public static v_2 newBuilder() {
        return new v_2(new KmsAeadKeyProto(KmsAeadKey.getDefaultInstance()));
    }

    /**
     * The extension registry is ignored here; the generated parseFrom passes it to the parser.
     */
    public static KmsAeadKeyProto parseFrom(h_2 data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsAeadKeyProto(parse(KmsAeadKey.parser(), data));
    }

    public int getVersion() {
        return p.getVersion();
    }

    public KmsAeadKeyFormat getParams() {
        return new KmsAeadKeyFormat(p.getParams());
    }

    public static void setParams(KmsAeadKeyProto key, KmsAeadKeyFormat params) {
        key.p = key.p.toBuilder().setParams(params.p).build();
    }
}
