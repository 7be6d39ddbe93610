// Stand-in for the DEK parameters of a KMS envelope key: Tink's own AEAD parameters.
package aead;

public final class DekParameters implements api.Parameters {
    public final com.google.crypto.tink.aead.AeadParameters parameters;

    public DekParameters(com.google.crypto.tink.aead.AeadParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DekParameters other && parameters.equals(other.parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}
