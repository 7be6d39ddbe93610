// Stand-in for Tink's XAesGcmKey: a salted AES-GCM (X-AES-GCM) key.
package aead;

import util.SecretBytes;

public final class SaltedAesKey extends AeadKey {
    public final SaltedAesParameters parameters;
    public final SecretBytes key;

    public SaltedAesKey(SaltedAesParameters parameters, SecretBytes key, Integer idRequirement) {
        super(idRequirement);
        this.parameters = parameters;
        this.key = key;
    }
}
