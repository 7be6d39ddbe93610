// Stand-in for a key management service, which can't be had here: a client for one local key URI
// that holds its own random AES-256-GCM key and encrypts with it (Tink's AesGcmJce).
package remote;

import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Random;

import java.security.GeneralSecurityException;

public final class LocalKmsClient implements KmsClient {
    private final String keyUri;
    private final AesGcmJce key;

    public LocalKmsClient(String keyUri) throws GeneralSecurityException {
        this.keyUri = keyUri;
        this.key = new AesGcmJce(Random.randBytes(32));
    }

    @Override
    public boolean doesSupport(String uri) {
        return keyUri.equals(uri);
    }

    @Override
    public RemoteAead getAead(String uri) throws GeneralSecurityException {
        if (!doesSupport(uri)) {
            throw new GeneralSecurityException("Unsupported key URI: " + uri);
        }
        return new RemoteAead() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                return key.encrypt(plaintext, associatedData);
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                return key.decrypt(ciphertext, associatedData);
            }
        };
    }
}
