// Stand-in for Tink's KMS envelope parameters <-> KmsEnvelopeAeadKeyFormat conversions.
package aead;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import core.ParametersFormat;

import java.security.GeneralSecurityException;

import proto.KeyTemplate;
import proto.KmsEnvelopeAeadKeyFormat;
import proto.OutputPrefixType;

public final class KmsEnvelopeProtoConversions extends KmsAeadProtoConversions {
    public static KmsEnvelopeAeadParameters toParameters(KmsEnvelopeAeadKeyFormat format, OutputPrefixType type)
            throws GeneralSecurityException {
        return new KmsEnvelopeAeadParameters(format.getKekUri(),
                ParametersFormat.parse(format.getDekTemplate().f().toByteArray()), toVariant(type));
    }

    public static KmsEnvelopeAeadKeyFormat toKeyFormat(KmsEnvelopeAeadParameters parameters)
            throws GeneralSecurityException {
        try {
            return KmsEnvelopeAeadKeyFormat.create(parameters.kekUri,
                    KeyTemplate.parseFrom(ParametersFormat.serialize(parameters.dekParameters), ExtensionRegistryLite.a()));
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
