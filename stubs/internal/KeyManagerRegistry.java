// Stand-in for Tink's KeyManagerRegistry: Tink's legacy key managers of the AEAD key types.
package internal;

import api.Aead;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import subtle.PrefixedAead;

public final class KeyManagerRegistry {
    public static final KeyManagerRegistry GLOBAL = new KeyManagerRegistry();

    private final Map<String, KeyManager> managers = new HashMap<>();

    private KeyManagerRegistry() {
        try {
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
        for (String typeUrl : List.of(AeadConfig.AES_GCM_TYPE_URL, AeadConfig.AES_EAX_TYPE_URL,
                AeadConfig.AES_CTR_HMAC_AEAD_TYPE_URL, AeadConfig.AES_GCM_SIV_TYPE_URL,
                AeadConfig.CHACHA20_POLY1305_TYPE_URL, AeadConfig.XCHACHA20_POLY1305_TYPE_URL)) {
            managers.put(typeUrl, value -> new PrefixedAead(
                    Registry.getPrimitive(typeUrl, value.bytes, com.google.crypto.tink.Aead.class), new byte[0]));
        }
    }

    public KeyManager getKeyManager(Class<?> primitiveClass, String typeUrl) throws GeneralSecurityException {
        KeyManager manager = managers.get(typeUrl);
        // Only the six AEAD type URLs filled in by the constructor, asked for as api.Aead, are
        // served here; Tink's registry serves every key manager registered with it.
        if (manager == null || primitiveClass != Aead.class) {
            throw new GeneralSecurityException("No key manager for " + primitiveClass + " and key type " + typeUrl);
        }
        return manager;
    }
}
