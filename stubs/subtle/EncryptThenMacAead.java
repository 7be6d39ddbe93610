// Stand-in for Tink's EncryptThenAuthenticate AES-CTR-HMAC AEAD, with the output prefix.
package subtle;

import com.google.crypto.tink.subtle.EncryptThenAuthenticate;

public final class EncryptThenMacAead extends PrefixedAead {
    public EncryptThenMacAead(AesCtrCipher cipher, TruncatedMac mac, int tagSizeBytes, byte[] outputPrefix) {
        super(new EncryptThenAuthenticate(cipher.cipher, mac.mac, tagSizeBytes), outputPrefix);
    }
}
