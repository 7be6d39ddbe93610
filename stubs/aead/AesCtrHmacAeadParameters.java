// Stand-in for Tink's AesCtrHmacAeadParameters: IV and tag sizes, hashType the HMAC hash ("SHA256").
package aead;

public final class AesCtrHmacAeadParameters implements api.Parameters {
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final String hashType;

    public AesCtrHmacAeadParameters(int ivSizeBytes, int tagSizeBytes, String hashType) {
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
    }
}
