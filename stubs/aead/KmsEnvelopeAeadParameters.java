// Stand-in for Tink's LegacyKmsEnvelopeAeadParameters: the KEK URI, the DEK parameters and the variant.
package aead;

import java.util.Objects;

/**
 * Unlike Tink's builder, nothing rejects null fields or DEK parameters carrying an id requirement.
 */
public final class KmsEnvelopeAeadParameters implements api.Parameters {
    public final String kekUri;
    public final DekParameters dekParameters;
    public final KmsAeadVariant variant;

    public KmsEnvelopeAeadParameters(String kekUri, DekParameters dekParameters, KmsAeadVariant variant) {
        this.kekUri = kekUri;
        this.dekParameters = dekParameters;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KmsEnvelopeAeadParameters other && kekUri.equals(other.kekUri)
                && dekParameters.equals(other.dekParameters) && variant == other.variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kekUri, dekParameters, variant);
    }
}
