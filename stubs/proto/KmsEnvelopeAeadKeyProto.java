// Stand-in for Tink's KmsEnvelopeAeadKey proto (version, params).
package proto;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KmsEnvelopeAeadKeyProto extends GeneratedMessageLite<KmsEnvelopeAeadKey> {
    KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey p) {
        super(p);
    }

    public static v_2 newBuilder() {
        return new v_2(new KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey.getDefaultInstance()));
    }

    /**
     * The extension registry is ignored here; the generated parseFrom passes it to the parser.
     */
    public static KmsEnvelopeAeadKeyProto parseFrom(h_2 data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsEnvelopeAeadKeyProto(parse(KmsEnvelopeAeadKey.parser(), data));
    }

    public int getVersion() {
        return p.getVersion();
    }

    public KmsEnvelopeAeadKeyFormat getParams() {
        return new KmsEnvelopeAeadKeyFormat(p.getParams());
    }

    public static void setParams(KmsEnvelopeAeadKeyProto key, KmsEnvelopeAeadKeyFormat params) {
        key.p = key.p.toBuilder().setParams(params.p).build();
    }
}
