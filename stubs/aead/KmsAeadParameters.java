// Stand-in for Tink's LegacyKmsAeadParameters: the KMS key URI and the variant.
package aead;

import java.util.Objects;

public final class KmsAeadParameters implements api.Parameters {
    public final String keyUri;
    public final KmsAeadVariant variant;

    public KmsAeadParameters(String keyUri, KmsAeadVariant variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KmsAeadParameters other && keyUri.equals(other.keyUri) && variant == other.variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyUri, variant);
    }
}
