// Stand-in for Tink's LegacyKmsAeadKey: a key held in a KMS, known by its URI.
package aead;

import java.util.Objects;

/**
 * Unlike Tink's create, nothing checks that the id requirement fits the variant.
 */
public final class KmsAeadKey extends AeadKey {
    public final KmsAeadParameters parameters;

    private KmsAeadKey(KmsAeadParameters parameters, Integer idRequirement) {
        super(idRequirement);
        this.parameters = parameters;
    }

    public static KmsAeadKey create(KmsAeadParameters parameters, Integer idRequirement) {
        return new KmsAeadKey(parameters, idRequirement);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KmsAeadKey other && parameters.equals(other.parameters)
                && Objects.equals(idRequirement, other.idRequirement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parameters, idRequirement);
    }
}
