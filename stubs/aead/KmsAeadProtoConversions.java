// Stand-in for Tink's KMS AEAD variant <-> output prefix type conversions: TINK is TINK, NO_PREFIX
// is RAW; other prefix types have no variant.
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
