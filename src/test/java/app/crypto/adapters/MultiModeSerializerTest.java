/*
 * Exercises MultiModeSerializer kinds and the global registries with Tink AEAD types: KMS and
 * KMS-envelope parameters and keys round-trip through serialization, each AEAD key type encrypts
 * with the expected output prefix, unsupported parameter sets and FIPS-only mode are refused, and
 * the remaining kinds load extractors or pick one side of a ValuePair. All tests share the local
 * KMS client and AEAD registration done once in the static block, and tests that flip global flags
 * restore them in finally blocks so later tests see the default state.
 */
package app.crypto.adapters;

import static org.junit.Assert.*;

import aead.*;
import alternate.AlternateExtractor;
import androidx.media3.decoder.flac.FlacExtractor;
import androidx.media3.decoder.flac.FlacLibrary;
import androidx.media3.decoder.midi.MidiExtractor;
import api.Aead;
import api.KmsClients;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.subtle.Random;
import core.Key;
import internal.LegacyProtoKey;
import internal.ProtoKeySerialization;
import internal.ProtoParametersSerialization;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import media.ValuePair;
import org.junit.Test;
import proto.KeyMaterialType;
import proto.KeyTemplate;
import proto.KeyTemplateBuilder;
import proto.OutputPrefixType;
import registry.KeySerialization;
import registry.SerializationRegistry;
import registry.WrapperRegistry;
import remote.LocalKmsClient;
import standard.StandardExtractor;
import util.SecretBytes;

public class MultiModeSerializerTest {
    static final String KMS = "local-kms://test-key";
    static final SerializationRegistry REG = SerializationRegistry.GLOBAL;

    static {
        // Registration runs once per class load; a failure becomes ExceptionInInitializerError, so
        // the tests fail instead of running without a KMS client.
        try {
            KmsClients.add(new LocalKmsClient(KMS));
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The DEK for every envelope test; later equality checks on envelope parameters rely on each
     * call giving an equal value.
     */
    static DekParameters dek() {
        return new DekParameters(XChaCha20Poly1305Parameters.create());
    }

    /**
     * Builds a parameters serialization from any type URL and raw value bytes, so tests can feed a
     * mismatched type URL or a value that does not parse.
     */
    static ProtoParametersSerialization template(String typeUrl, byte[] value) {
        KeyTemplateBuilder b = KeyTemplate.newBuilder();
        b.setTypeUrl(typeUrl);
        b.setValue(h_2.copyFrom(value));
        return ProtoParametersSerialization.create((KeyTemplate) b.b());
    }

    @Test
    public void kmsAeadParametersRoundTrip() throws Exception {
        KmsAeadParameters params = new KmsAeadParameters(KMS, KmsAeadVariant.TINK);
        // Kind 20 serializes parameters and kind 21 parses them; the TINK variant maps to the TINK
        // output prefix, and the key URI travels inside the KmsAeadKeyFormat value.
        KeyTemplate t = new MultiModeSerializer(20).serializeKey(params).keyTemplate;
        assertEquals(SerializationRegistry.KMS_AEAD, t.getTypeUrl());
        assertEquals(OutputPrefixType.TINK, t.getOutputPrefixType());
        assertEquals(KMS, com.google.crypto.tink.proto.KmsAeadKeyFormat.parseFrom(t.getValue().toByteArray()).getKeyUri());
        assertEquals(params, new MultiModeSerializer(21).parseParameters(ProtoParametersSerialization.create(t)));
        // The NO_PREFIX variant must survive the same round trip.
        KmsAeadParameters raw = new KmsAeadParameters(KMS, KmsAeadVariant.NO_PREFIX);
        assertEquals(raw, new MultiModeSerializer(21).parseParameters(new MultiModeSerializer(20).serializeKey(raw)));
        // A wrong type URL raises IllegalArgumentException, while the right type URL with a value
        // that does not parse raises GeneralSecurityException, so the two failures are told apart
        // by exception type.
        assertThrows(IllegalArgumentException.class, () -> new MultiModeSerializer(21)
                .parseParameters(template(SerializationRegistry.KMS_ENVELOPE, new byte[0])));
        assertThrows(GeneralSecurityException.class, () -> new MultiModeSerializer(21)
                .parseParameters(template(SerializationRegistry.KMS_AEAD, new byte[] {(byte) 0xff})));
    }

    @Test
    public void kmsEnvelopeParametersRoundTrip() throws Exception {
        KmsEnvelopeAeadParameters params = new KmsEnvelopeAeadParameters(KMS, dek(), KmsAeadVariant.TINK);
        // Kinds 24 and 25 do the same for envelope parameters.
        KeyTemplate t = new MultiModeSerializer(24).serializeKey(params).keyTemplate;
        assertEquals(SerializationRegistry.KMS_ENVELOPE, t.getTypeUrl());
        com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat format =
                com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat.parseFrom(t.getValue().toByteArray());
        assertEquals(KMS, format.getKekUri());
        // The DEK template inside the format is itself a Tink parameters serialization and must
        // parse back to the parameters dek() wraps.
        assertEquals(XChaCha20Poly1305Parameters.create(), TinkProtoParametersFormat.parse(format.getDekTemplate().toByteArray()));
        assertEquals(params, new MultiModeSerializer(25).parseParameters(ProtoParametersSerialization.create(t)));
        // Same split as for KMS AEAD: the other type URL is an argument error, a bad value a
        // GeneralSecurityException.
        assertThrows(IllegalArgumentException.class, () -> new MultiModeSerializer(25)
                .parseParameters(template(SerializationRegistry.KMS_AEAD, new byte[0])));
        assertThrows(GeneralSecurityException.class, () -> new MultiModeSerializer(25)
                .parseParameters(template(SerializationRegistry.KMS_ENVELOPE, new byte[] {(byte) 0xff})));
    }

    @Test
    public void kmsKeysRoundTrip() throws Exception {
        // Through the global registry, a KMS AEAD key with id 42 serializes with REMOTE material,
        // the TINK prefix and 42 as id requirement, and parses back to an equal key.
        KmsAeadKey key = KmsAeadKey.create(new KmsAeadParameters(KMS, KmsAeadVariant.TINK), 42);
        KeySerialization s = REG.serializeKey(key);
        assertEquals(SerializationRegistry.KMS_AEAD, s.typeUrl);
        assertEquals(KeyMaterialType.REMOTE, s.materialType);
        assertEquals(OutputPrefixType.TINK, s.prefixType);
        assertEquals(Integer.valueOf(42), s.idRequirement);
        assertEquals(key, REG.parseKey(s));
        // An envelope key with NO_PREFIX and no id maps to the RAW prefix.
        KmsEnvelopeAeadKey env = KmsEnvelopeAeadKey.create(
                new KmsEnvelopeAeadParameters(KMS, dek(), KmsAeadVariant.NO_PREFIX), null);
        KeySerialization es = REG.serializeKey(env);
        assertEquals(OutputPrefixType.RAW, es.prefixType);
        assertEquals(env, REG.parseKey(es));

        // A key value at version 1 is refused by both key parsers: kind 23 for KMS AEAD keys and
        // kind 27 for envelope keys.
        h_2 v1 = new h_2(com.google.crypto.tink.proto.KmsAeadKey.newBuilder().setVersion(1).build().toByteString());
        assertThrows(GeneralSecurityException.class, () -> new MultiModeSerializer(23).parseKey(ProtoKeySerialization.create(
                SerializationRegistry.KMS_AEAD, v1, KeyMaterialType.REMOTE, OutputPrefixType.RAW, null)));
        assertThrows(GeneralSecurityException.class, () -> new MultiModeSerializer(27).parseKey(ProtoKeySerialization.create(
                SerializationRegistry.KMS_ENVELOPE, v1, KeyMaterialType.REMOTE, OutputPrefixType.RAW, null)));
        // Handing each parser the other type's serialization is an argument error, not a
        // GeneralSecurityException.
        assertThrows(IllegalArgumentException.class, () -> new MultiModeSerializer(23).parseKey(es));
        assertThrows(IllegalArgumentException.class, () -> new MultiModeSerializer(27).parseKey(s));
    }

    /** The key's AEAD through the registry: ciphertext starts with the prefix and decrypts. */
    static void encrypts(Key key, byte[] prefix) throws Exception {
        Aead aead = (Aead) WrapperRegistry.GLOBAL.index.get().createPrimitive(key);
        byte[] ct = aead.encrypt("plain".getBytes(), "ad".getBytes());
        // With an empty prefix, copyOf yields an empty array and this check always passes, so for
        // keys without an id only the decrypt checks count.
        assertArrayEquals(prefix, Arrays.copyOf(ct, prefix.length));
        assertEquals("plain", new String(aead.decrypt(ct, "ad".getBytes())));
        // Changing the associated data must make decryption fail, showing it is bound into the
        // ciphertext.
        assertThrows(GeneralSecurityException.class, () -> aead.decrypt(ct, "other".getBytes()));
    }

    static SecretBytes secret(int size) {
        return new SecretBytes(Random.randBytes(size));
    }

    /**
     * The prefix that TINK-prefixed keys with id 7 must put in front of each ciphertext; the
     * CRUNCHY case below differs only in its first byte.
     */
    static final byte[] TINK_7 = {1, 0, 0, 0, 7};

    @Test
    public void primitives() throws Exception {
        // Tink generates real AES128-GCM key data, which is then wrapped as legacy proto keys that
        // share id 7 but differ in output prefix type.
        KeyData data = Registry.newKeyData(com.google.crypto.tink.proto.KeyTemplate.parseFrom(
                TinkProtoParametersFormat.serialize(PredefinedAeadParameters.AES128_GCM)));
        h_2 value = new h_2(data.getValue());
        encrypts(new LegacyProtoKey(ProtoKeySerialization.create(data.getTypeUrl(), value,
                KeyMaterialType.SYMMETRIC, OutputPrefixType.TINK, 7)), TINK_7);
        encrypts(new LegacyProtoKey(ProtoKeySerialization.create(data.getTypeUrl(), value,
                KeyMaterialType.SYMMETRIC, OutputPrefixType.CRUNCHY, 7)), new byte[] {0, 0, 0, 0, 7});
        // RAW with an id requirement must fail with GeneralSecurityException before any prefix is
        // compared, since a prefix mismatch would raise an AssertionError and fail this assertion.
        assertThrows(GeneralSecurityException.class, () -> encrypts(new LegacyProtoKey(ProtoKeySerialization.create(
                data.getTypeUrl(), value, KeyMaterialType.SYMMETRIC, OutputPrefixType.RAW, 7)), TINK_7));

        // Each native key type given id 7 must yield TINK_7; the two keys built with a null id,
        // AES-GCM and salted AES with 12, must yield no prefix.
        encrypts(new AesCtrHmacAeadKey(new AesCtrHmacAeadParameters(16, 16, "SHA256"), secret(16), secret(32), 7), TINK_7);
        encrypts(new AesEaxKey(new AesEaxParameters(16, 16), secret(16), 7), TINK_7);
        encrypts(new AesGcmKey(new AesGcmParameters(12, 16), secret(16), null), new byte[0]);
        encrypts(new AesGcmSivKey(secret(16), 7), TINK_7);
        encrypts(new ChaCha20Poly1305Key(secret(32), 7), TINK_7);
        encrypts(KmsAeadKey.create(new KmsAeadParameters(KMS, KmsAeadVariant.TINK), 7), TINK_7);
        encrypts(KmsEnvelopeAeadKey.create(new KmsEnvelopeAeadParameters(KMS, dek(), KmsAeadVariant.TINK), 7), TINK_7);
        encrypts(new SaltedAesKey(new SaltedAesParameters(8), secret(32), 7), TINK_7);
        encrypts(new SaltedAesKey(new SaltedAesParameters(12), secret(32), null), new byte[0]);
        encrypts(new XChaCha20Poly1305Key(secret(32), 7), TINK_7);
    }

    @Test
    public void primitiveParametersRefused() throws Exception {
        // Kinds 14, 15 and 28 build EAX, GCM and salted-AES primitives directly; each refused set
        // differs from one accepted in primitives(): EAX (16, 12) against (16, 16), GCM (16, 16)
        // and (12, 12) against (12, 16), salted 7 and 13 against 8 and 12.
        MultiModeSerializer eax = new MultiModeSerializer(14);
        MultiModeSerializer gcm = new MultiModeSerializer(15);
        MultiModeSerializer salted = new MultiModeSerializer(28);
        assertThrows(GeneralSecurityException.class, () -> eax.createPrimitive(new AesEaxKey(new AesEaxParameters(16, 12), secret(16), null)));
        assertThrows(GeneralSecurityException.class, () -> gcm.createPrimitive(new AesGcmKey(new AesGcmParameters(16, 16), secret(16), null)));
        assertThrows(GeneralSecurityException.class, () -> gcm.createPrimitive(new AesGcmKey(new AesGcmParameters(12, 12), secret(16), null)));
        assertThrows(GeneralSecurityException.class, () -> salted.createPrimitive(new SaltedAesKey(new SaltedAesParameters(7), secret(32), null)));
        assertThrows(GeneralSecurityException.class, () -> salted.createPrimitive(new SaltedAesKey(new SaltedAesParameters(13), secret(32), null)));
        // Only the test-key URI has a KMS client registered, so kind 18 must fail for any other
        // URI.
        assertThrows(GeneralSecurityException.class, () -> new MultiModeSerializer(18)
                .createPrimitive(KmsAeadKey.create(new KmsAeadParameters("local-kms://unknown", KmsAeadVariant.TINK), 7)));
        // Tink's FIPS-only mode; Tink lets it be set only with a FIPS build of Conscrypt.
        Field fipsOnly = TinkFipsUtil.class.getDeclaredField("isRestrictedToFips");
        // The field is private, so it is reached through reflection and its AtomicBoolean flipped
        // in place.
        fipsOnly.setAccessible(true);
        ((AtomicBoolean) fipsOnly.get(null)).set(true);
        try {
            // Parameters accepted in primitives() are refused once FIPS-only mode is on, so this
            // refusal comes from the mode alone.
            assertThrows(GeneralSecurityException.class, () -> eax.createPrimitive(new AesEaxKey(new AesEaxParameters(16, 16), secret(16), null)));
        } finally {
            // The flag is process-wide static state; resetting it in finally keeps later tests out
            // of FIPS-only mode even when the assertion fails.
            TinkFipsUtil.unsetFipsRestricted();
        }
    }

    @Test
    public void extensionExtractors() throws Exception {
        // Kind 3 yields no constructor while the FLAC library is unavailable and one taking an int
        // of flags when it is; the value 4 must reach the extractor unchanged.
        MultiModeSerializer flac = new MultiModeSerializer(3);
        FlacLibrary.available = false;
        assertNull(flac.loadConstructor());
        FlacLibrary.available = true;
        try {
            assertEquals(4, ((FlacExtractor) flac.loadConstructor().newInstance(4)).flags);
        } finally {
            // available is static, so it is reset even when the assertion fails.
            FlacLibrary.available = false;
        }
        // Kind 4 yields a no-argument constructor for the MIDI extractor without any library
        // check.
        assertTrue(new MultiModeSerializer(4).loadConstructor().newInstance() instanceof MidiExtractor);
    }

    @Test
    public void extractorsAndPairs() {
        // Kinds 5 and 6 differ in the first extractor they return.
        assertTrue(new MultiModeSerializer(5).createExtractors()[0] instanceof AlternateExtractor);
        assertTrue(new MultiModeSerializer(6).createExtractors()[0] instanceof StandardExtractor);
        ValuePair pair = new ValuePair("a", "b");
        // Kinds 1 and 2 return the first and second value of a pair; kind 0 returns null.
        assertEquals("a", new MultiModeSerializer(1).apply(pair));
        assertEquals("b", new MultiModeSerializer(2).apply(pair));
        assertNull(new MultiModeSerializer(0).apply(pair));
    }
}
