// Stand-in for Tink's AesEaxKey: a AES-EAX key.
package aead;

import util.SecretBytes;

/**
 * Unlike Tink's builder, nothing checks key size or id requirement.
 */
public final class AesEaxKey extends AeadKey {
    public final AesEaxParameters parameters;
    public final SecretBytes key;

    public AesEaxKey(AesEaxParameters parameters, SecretBytes key, Integer idRequirement) {
        super(idRequirement);
        this.parameters = parameters;
        this.key = key;
    }
}
