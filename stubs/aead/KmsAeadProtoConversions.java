// Stand-in for Tink's KMS variant <-> output prefix type conversions (TINK-TINK, NO_PREFIX-RAW).
package aead;

import java.security.GeneralSecurityException;

import proto.OutputPrefixType;

public class KmsAeadProtoConversions {
    public static KmsAeadVariant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        return switch (type) {
            case TINK -> KmsAeadVariant.TINK;
            case RAW -> KmsAeadVariant.NO_PREFIX;
            default -> throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
        };
    }

    public static OutputPrefixType toOutputPrefixType(KmsAeadVariant variant) {
        return variant == KmsAeadVariant.TINK ? OutputPrefixType.TINK : OutputPrefixType.RAW;
    }
}
