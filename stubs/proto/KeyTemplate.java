// Stand-in for Tink's KeyTemplate proto (type_url, value, output_prefix_type).
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.h_2;

public final class KeyTemplate extends GeneratedMessageLite<com.google.crypto.tink.proto.KeyTemplate> {
    KeyTemplate(com.google.crypto.tink.proto.KeyTemplate p) {
        super(p);
    }

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder(new KeyTemplate(com.google.crypto.tink.proto.KeyTemplate.getDefaultInstance()));
    }

    /**
     * The extension registry is ignored here; the generated parseFrom passes it to the parser.
     */
    public static KeyTemplate parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KeyTemplate(parse(com.google.crypto.tink.proto.KeyTemplate.parser(), h_2.copyFrom(data)));
    }

    public String getTypeUrl() {
        return p.getTypeUrl();
    }

    public h_2 getValue() {
        return new h_2(p.getValue());
    }

    public OutputPrefixType getOutputPrefixType() {
        return OutputPrefixType.of(p.getOutputPrefixType());
    }
}
