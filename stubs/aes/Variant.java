// Stand-in for Tink's AesGcmSivParameters.Variant.
package aes;

public enum Variant {
    TINK, CRUNCHY, NO_PREFIX
}
