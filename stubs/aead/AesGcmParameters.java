// Stand-in for Tink's AesGcmParameters: the AES-GCM IV and tag sizes.
package aead;

public final class AesGcmParameters implements api.Parameters {
    public final int ivSizeBytes;
    public final int tagSizeBytes;

    public AesGcmParameters(int ivSizeBytes, int tagSizeBytes) {
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
    }
}
