// Stand-in for Tink's SerializationRegistry; GLOBAL holds MultiModeSerializer's KMS key modes.
package registry;

import aead.KmsAeadKey;
import aead.KmsEnvelopeAeadKey;

import app.crypto.adapters.MultiModeSerializer;

import common.CryptoKey;

import core.Key;

import internal.KeySerializer;
import internal.LegacyProtoKey;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializationRegistry {
    public static final String KMS_AEAD = "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    public static final String KMS_ENVELOPE = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    public static final SerializationRegistry GLOBAL = new SerializationRegistry();

    public final AtomicReference<ParserIndex> index = new AtomicReference<>(new ParserIndex());

    /**
     * GLOBAL starts with these KMS and legacy entries from its constructor, while Tink's global
     * registry gets its entries as key types are registered.
     */
    private SerializationRegistry() {
        ParserIndex i = index.get();
        i.serializers.put(KmsAeadKey.class, new MultiModeSerializer(22));
        i.parsers.put(new SerializationKey(KeySerialization.class, KMS_AEAD), new MultiModeSerializer(23));
        i.serializers.put(KmsEnvelopeAeadKey.class, new MultiModeSerializer(26));
        i.parsers.put(new SerializationKey(KeySerialization.class, KMS_ENVELOPE), new MultiModeSerializer(27));
        KeySerializer legacy = key -> ((LegacyProtoKey) key).serialization;
        i.serializers.put(LegacyProtoKey.class, legacy);
        i.serializers.put(UnparsedKey.class, legacy);
    }

    public KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException {
        return find(index.get().serializers, key.getClass()).createKeyData((Key) key);
    }

    public CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        return find(index.get().parsers, new SerializationKey(KeySerialization.class, serialization.identifier))
                .parseKey(serialization);
    }

    private static <T> T find(Map<?, T> map, Object key) throws GeneralSecurityException {
        T found = map.get(key);
        if (found == null) {
            throw new GeneralSecurityException("Nothing registered for " + key);
        }
        return found;
    }
}
