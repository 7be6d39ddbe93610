// Stand-in for Tink's SerializationRegistry. GLOBAL holds what the AEAD configuration registers:
// the KMS AEAD and KMS envelope AEAD parameters and keys (MultiModeSerializer's modes) and the
// serializer of keys known only by their proto.
package registry;

import aead.KmsAeadKey;
import aead.KmsAeadParameters;
import aead.KmsEnvelopeAeadKey;
import aead.KmsEnvelopeAeadParameters;

import api.Parameters;

import app.crypto.adapters.MultiModeSerializer;

import common.CryptoKey;

import core.Key;

import internal.KeyParser;
import internal.KeySerializer;
import internal.LegacyProtoKey;
import internal.ParametersParser;
import internal.ParametersSerializer;
import internal.ProtoParametersSerialization;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializationRegistry {
    public static final String KMS_AEAD = "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    public static final String KMS_ENVELOPE = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    public static final SerializationRegistry GLOBAL = new SerializationRegistry();

    public final AtomicReference<ParserIndex> index = new AtomicReference<>(new ParserIndex());

    private SerializationRegistry() {
        ParserIndex i = index.get();
        i.parametersSerializers.put(KmsAeadParameters.class, new MultiModeSerializer(20));
        i.parametersParsers.put(KMS_AEAD, new MultiModeSerializer(21));
        i.serializers.put(KmsAeadKey.class, new MultiModeSerializer(22));
        i.parsers.put(new SerializationKey(KeySerialization.class, KMS_AEAD), new MultiModeSerializer(23));
        i.parametersSerializers.put(KmsEnvelopeAeadParameters.class, new MultiModeSerializer(24));
        i.parametersParsers.put(KMS_ENVELOPE, new MultiModeSerializer(25));
        i.serializers.put(KmsEnvelopeAeadKey.class, new MultiModeSerializer(26));
        i.parsers.put(new SerializationKey(KeySerialization.class, KMS_ENVELOPE), new MultiModeSerializer(27));
        KeySerializer legacy = key -> ((LegacyProtoKey) key).serialization;
        i.serializers.put(LegacyProtoKey.class, legacy);
        i.serializers.put(UnparsedKey.class, legacy);
    }

    public KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException {
        KeySerializer serializer = index.get().serializers.get(key.getClass());
        if (serializer == null) {
            throw new GeneralSecurityException("No key serializer for " + key.getClass());
        }
        return serializer.createKeyData((Key) key);
    }

    public CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        KeyParser parser = index.get().parsers.get(new SerializationKey(KeySerialization.class, serialization.identifier));
        if (parser == null) {
            throw new GeneralSecurityException("No key parser for " + serialization.typeUrl);
        }
        return parser.parseKey(serialization);
    }

    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        ParametersSerializer serializer = index.get().parametersSerializers.get(parameters.getClass());
        if (serializer == null) {
            throw new GeneralSecurityException("No parameters serializer for " + parameters.getClass());
        }
        return serializer.serializeKey(parameters);
    }

    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        ParametersParser parser = index.get().parametersParsers.get(serialization.keyTemplate.getTypeUrl());
        if (parser == null) {
            throw new GeneralSecurityException("No parameters parser for " + serialization.keyTemplate.getTypeUrl());
        }
        return parser.parseParameters(serialization);
    }
}
