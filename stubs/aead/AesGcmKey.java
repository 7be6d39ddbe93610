// Stand-in for Tink's AesGcmKey: a AES-GCM key.
package aead;

import util.SecretBytes;

/**
 * Unlike Tink's builder, nothing checks key size or id requirement.
 */
public final class AesGcmKey extends AeadKey {
    public final AesGcmParameters parameters;
    public final SecretBytes key;

    public AesGcmKey(AesGcmParameters parameters, SecretBytes key, Integer idRequirement) {
        super(idRequirement);
        this.parameters = parameters;
        this.key = key;
    }
}
