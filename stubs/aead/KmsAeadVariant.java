// Stand-in for Tink's KMS AEAD (and envelope) variants.
package aead;

public enum KmsAeadVariant {
    TINK, NO_PREFIX
}
