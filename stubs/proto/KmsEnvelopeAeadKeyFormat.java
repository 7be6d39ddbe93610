// Stand-in for Tink's KmsEnvelopeAeadKeyFormat proto (kek_uri, dek_template).
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.h_2;

public final class KmsEnvelopeAeadKeyFormat
        extends GeneratedMessageLite<com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat> {
    KmsEnvelopeAeadKeyFormat(com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat p) {
        super(p);
    }

    public static KmsEnvelopeAeadKeyFormat create(String kekUri, KeyTemplate dekTemplate) {
        return new KmsEnvelopeAeadKeyFormat(com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat.newBuilder()
                .setKekUri(kekUri).setDekTemplate(dekTemplate.p).build());
    }

    /**
     * The extension registry is ignored here; the generated parseFrom passes it to the parser.
     */
    public static KmsEnvelopeAeadKeyFormat parseFrom(h_2 data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsEnvelopeAeadKeyFormat(parse(com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat.parser(), data));
    }

    public String getKekUri() {
        return p.getKekUri();
    }

    public KeyTemplate getDekTemplate() {
        return new KeyTemplate(p.getDekTemplate());
    }
}
