// Stand-in for Tink's KmsAeadKeyFormat proto (key_uri).
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KmsAeadKeyFormat extends GeneratedMessageLite<com.google.crypto.tink.proto.KmsAeadKeyFormat> {
    KmsAeadKeyFormat(com.google.crypto.tink.proto.KmsAeadKeyFormat p) {
        super(p);
    }

    public static v_2 newBuilder() {
        return new v_2(new KmsAeadKeyFormat(com.google.crypto.tink.proto.KmsAeadKeyFormat.getDefaultInstance()));
    }

    /**
     * The extension registry is ignored here; the generated parseFrom passes it to the parser.
     */
    public static KmsAeadKeyFormat parseFrom(h_2 data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsAeadKeyFormat(parse(com.google.crypto.tink.proto.KmsAeadKeyFormat.parser(), data));
    }

    public String getKeyUri() {
        return p.getKeyUri();
    }

    public static void setKeyUri(KmsAeadKeyFormat format, String keyUri) {
        format.p = format.p.toBuilder().setKeyUri(keyUri).build();
    }
}
