// Stand-in for Tink's ChaCha20Poly1305Key: a ChaCha20-Poly1305 key.
package aead;

import util.SecretBytes;

public final class ChaCha20Poly1305Key extends AeadKey {
    public final SecretBytes key;

    public ChaCha20Poly1305Key(SecretBytes key, Integer idRequirement) {
        super(idRequirement);
        this.key = key;
    }
}
