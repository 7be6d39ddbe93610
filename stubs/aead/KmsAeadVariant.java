// Stand-in for Tink's KMS AEAD variants: TINK ciphertexts start with the 5-byte key prefix,
// NO_PREFIX ones with nothing (the envelope keys use the same two).
package aead;

public enum KmsAeadVariant {
    TINK, NO_PREFIX
}
