// Stand-in for a KMS (not to be had): one local key URI, its own random AES-256-GCM key.
package remote;

import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Random;

import java.security.GeneralSecurityException;

public final class LocalKmsClient implements KmsClient {
    private final String keyUri;
    private final RemoteAead aead;

    public LocalKmsClient(String keyUri) throws GeneralSecurityException {
        this.keyUri = keyUri;
        this.aead = new RemoteAead(new AesGcmJce(Random.randBytes(32)));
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
        return aead;
    }
}
