// Stand-in for Tink's LegacyKmsEnvelopeAeadKey: a KMS-held KEK that wraps a fresh DEK per message.
package aead;

import java.util.Objects;

/**
 * Unlike Tink's create, nothing checks that the id requirement fits the variant.
 */
public final class KmsEnvelopeAeadKey extends AeadKey {
    public final KmsEnvelopeAeadParameters parameters;

    private KmsEnvelopeAeadKey(KmsEnvelopeAeadParameters parameters, Integer idRequirement) {
        super(idRequirement);
        this.parameters = parameters;
    }

    public static KmsEnvelopeAeadKey create(KmsEnvelopeAeadParameters parameters, Integer idRequirement) {
        return new KmsEnvelopeAeadKey(parameters, idRequirement);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KmsEnvelopeAeadKey other && parameters.equals(other.parameters)
                && Objects.equals(idRequirement, other.idRequirement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parameters, idRequirement);
    }
}
