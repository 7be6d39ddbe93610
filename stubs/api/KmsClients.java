// Stand-in for Tink's KmsClients: the KMS clients added, found by the key URI they support.
package api;

import remote.KmsClient;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClients {
    private static final List<KmsClient> CLIENTS = new CopyOnWriteArrayList<>();

    public static void add(KmsClient client) {
        CLIENTS.add(client);
    }

    public static KmsClient get(String keyUri) throws GeneralSecurityException {
        for (KmsClient client : CLIENTS) {
            if (client.doesSupport(keyUri)) {
                return client;
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
