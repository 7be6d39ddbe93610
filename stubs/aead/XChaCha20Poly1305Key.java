// Stand-in for Tink's XChaCha20Poly1305Key: a XChaCha20-Poly1305 key.
package aead;

import util.SecretBytes;

public final class XChaCha20Poly1305Key extends AeadKey {
    public final SecretBytes key;

    public XChaCha20Poly1305Key(SecretBytes key, Integer idRequirement) {
        super(idRequirement);
        this.key = key;
    }
}
