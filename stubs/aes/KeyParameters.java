// Stand-in for Tink's AesGcmSivParameters: key size in bytes and variant.
package aes;

public final class KeyParameters implements api.Parameters {
    public final int keySizeBytes;
    public final Variant variant;

    public KeyParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
