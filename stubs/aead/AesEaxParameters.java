// Stand-in for Tink's AesEaxParameters: the AES-EAX IV and tag sizes.
package aead;

public final class AesEaxParameters implements api.Parameters {
    public final int ivSizeBytes;
    public final int tagSizeBytes;

    public AesEaxParameters(int ivSizeBytes, int tagSizeBytes) {
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
    }
}
