// Stand-in for Tink's AesCtrHmacAeadKey: an AES-CTR key and an HMAC key.
package aead;

import util.SecretBytes;

public final class AesCtrHmacAeadKey extends AeadKey {
    public final AesCtrHmacAeadParameters parameters;
    public final SecretBytes aesKey;
    public final SecretBytes hmacKey;

    public AesCtrHmacAeadKey(AesCtrHmacAeadParameters parameters, SecretBytes aesKey, SecretBytes hmacKey,
            Integer idRequirement) {
        super(idRequirement);
        this.parameters = parameters;
        this.aesKey = aesKey;
        this.hmacKey = hmacKey;
    }
}
