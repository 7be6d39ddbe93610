// Stand-in for Tink's KmsClient: gives the AEAD of a key held in a key management service.
package remote;

import java.security.GeneralSecurityException;

public interface KmsClient {
    boolean doesSupport(String keyUri);

    RemoteAead getAead(String keyUri) throws GeneralSecurityException;
}
