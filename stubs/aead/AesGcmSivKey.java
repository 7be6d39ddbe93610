// Stand-in for Tink's AesGcmSivKey: a AES-GCM-SIV key.
package aead;

import util.SecretBytes;

public final class AesGcmSivKey extends AeadKey {
    public final SecretBytes key;

    public AesGcmSivKey(SecretBytes key, Integer idRequirement) {
        super(idRequirement);
        this.key = key;
    }
}
