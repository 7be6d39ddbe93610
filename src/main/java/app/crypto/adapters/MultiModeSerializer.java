/*
 * Bundles many unrelated callbacks in one class whose behaviour is picked by an integer mode fixed
 * at construction. Each interface method switches on that mode and runs one branch, and any mode a
 * method does not name falls to its default branch, which usually casts the argument to yet
 * another type. The callbacks cover reflective loading of media extractor constructors, pair
 * projection, view focus, conversion between KMS key objects and their protobuf templates or
 * serializations, and building AEAD primitives from typed keys. Instances hold no mutable state
 * beyond the final mode.
 */
package app.crypto.adapters;

import internal.KeyManagerRegistry;
import internal.KeyParser;
import internal.KeySerializer;
import internal.LegacyProtoKey;
import internal.OutputPrefixUtil;
import internal.ParametersParser;
import internal.ParametersSerializer;
import internal.PrimitiveFactory;
import internal.ProtoKeySerialization;
import internal.ProtoParametersSerialization;
import internal.Serialization;
import internal.SharedResource;

import proto.KeyMaterialType;
import proto.KeyTemplate;
import proto.KeyTemplateBuilder;
import proto.KmsAeadKeyFormat;
import proto.KmsAeadKeyProto;
import proto.KmsEnvelopeAeadKeyFormat;
import proto.KmsEnvelopeAeadKeyProto;

import subtle.AesCtrCipher;
import subtle.AesEaxAead;
import subtle.AesGcmAead;
import subtle.EncryptThenMacAead;
import subtle.HmacPrf;
import subtle.PrefixedAead;
import subtle.TruncatedMac;

import android.view.View;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.v_2;

import core.Key;
import core.ParametersFormat;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import extractor.Extractor;
import extractor.ExtractorFactory;

import loader.ConstructorSupplier;

import function.Mapper;

import api.Aead;
import api.KmsClients;
import api.Parameters;

import aead.AesCtrHmacAeadKey;
import aead.AesEaxKey;
import aead.AesGcmKey;
import aead.AesGcmSivKey;
import aead.ChaCha20Poly1305Key;
import aead.DekParameters;
import aead.KmsAeadKey;
import aead.KmsAeadParameters;
import aead.KmsAeadProtoConversions;
import aead.KmsAeadVariant;
import aead.KmsEnvelopeAead;
import aead.KmsEnvelopeAeadKey;
import aead.KmsEnvelopeAeadParameters;
import aead.KmsEnvelopeProtoConversions;
import aead.SaltedAesKey;
import aead.XChaCha20Poly1305Key;

import cipher.AesGcmSiv;
import cipher.ChaCha20Poly1305Cipher;
import cipher.CipherFactory;
import cipher.SaltedAesAead;
import cipher.XChaCha20Poly1305Cipher;

import compat.CipherHolder;

import fips.FipsCompatibility;

import remote.RemoteAead;

import util.Bytes;

import media.ValuePair;

import alternate.AlternateExtractor;

import standard.StandardExtractor;

public final class MultiModeSerializer implements FocusAware, ConstructorSupplier, ExtractorFactory, Mapper,
        ParametersParser, ParametersSerializer, KeyParser, KeySerializer, PrimitiveFactory {
    /**
     * Picks the branch in every switch below and never changes; e.g. mode 15 makes createPrimitive
     * build AES-GCM, while loadConstructor, apply, createExtractors and the parse and serialize
     * methods all take their default branches.
     */
    public final int mode;
    public MultiModeSerializer(int mode){
        this.mode = mode;
    }

    /**
     * Mode 3 returns FlacExtractor's int constructor only when FlacLibrary.isAvailable returns
     * TRUE, otherwise null, so callers must handle null; every other mode returns MidiExtractor's
     * no-argument constructor. A missing class raises ClassNotFoundException, and an exception
     * inside isAvailable surfaces as InvocationTargetException.
     */
    public Constructor<? extends Extractor> loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return switch (mode) {
            // invoke gets no receiver, so isAvailable is called as a static method;
            // Boolean.TRUE.equals also treats a null result as unavailable.
            case 3 -> Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(Extractor.class)
                    .getConstructor(int.class): null;

            // asSubclass throws ClassCastException if the loaded class is not an Extractor, before
            // the constructor lookup.
            default -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(
                    Extractor.class).getConstructor();
        };
    }

    /**
     * Mode 1 returns the pair's first value and mode 2 its second; every other mode returns null
     * without touching o. In modes 1 and 2 a non-ValuePair argument throws ClassCastException and
     * a null one NullPointerException.
     */
    @Override
    public Object apply(Object o) {
        return switch (mode) {
            case 1 -> ((ValuePair) o).first;
            case 2 -> ((ValuePair) o).second;
            default -> null;
        };
    }

    /**
     * Each call returns a new one-element array: AlternateExtractor for mode 5, StandardExtractor
     * for any other mode.
     */
    @Override
    public Extractor[] createExtractors() {
        return switch (mode){
            case 5 -> new Extractor[] {
                    new AlternateExtractor()
            };
            default -> new Extractor[] {
                    new StandardExtractor()
            };
        };
    }

    /**
     * Per View.hasFocus this is true when the view or one of its descendants holds focus; a null
     * view throws NullPointerException.
     */
    @Override
    public boolean isFocused(View view) {
        return view.hasFocus();
    }

    /**
     * Mode 21 turns a KmsAeadKey template into KmsAeadParameters; every other mode expects a
     * KmsEnvelopeAeadKey template. A template built by serializeKey in mode 20 passes mode 21's
     * type check here.
     */
    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        return switch (mode) {
            case 21 -> {
                KeyTemplate protoKeyFormat = serialization.keyTemplate;
                // A wrong type URL raises the unchecked IllegalArgumentException, not
                // GeneralSecurityException, so callers catching only the checked exception will
                // not see it.
                if (!protoKeyFormat.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + protoKeyFormat.getTypeUrl());
                }

                final KmsAeadKeyFormat kmsAeadKeyFormat;
                try {
                    // Only protobuf decoding errors are wrapped into GeneralSecurityException. The
                    // format supplies just the key URI, while the variant comes from the
                    // template's output prefix type.
                    kmsAeadKeyFormat = KmsAeadKeyFormat.parseFrom(protoKeyFormat.getValue(), ExtensionRegistryLite.a());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                }

                String kmsKeyUri = kmsAeadKeyFormat.getKeyUri();
                KmsAeadVariant variant = KmsAeadProtoConversions.toVariant(protoKeyFormat.getOutputPrefixType());
                yield new KmsAeadParameters(kmsKeyUri, variant);
            }

            default -> {
                KeyTemplate protoKeyFormat = serialization.keyTemplate;
                // Same type-URL rule as mode 21; the parsed format and the output prefix type are
                // both handed to KmsEnvelopeProtoConversions, which builds the parameters.
                if (!protoKeyFormat.getTypeUrl()
                        .equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: "
                                    + protoKeyFormat.getTypeUrl()
                    );
                }

                final KmsEnvelopeAeadKeyFormat kmsEnvelopeAeadKeyFormat;

                try {
                    kmsEnvelopeAeadKeyFormat = KmsEnvelopeAeadKeyFormat.parseFrom(protoKeyFormat.getValue(), ExtensionRegistryLite.a());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                }

                yield KmsEnvelopeProtoConversions.toParameters(kmsEnvelopeAeadKeyFormat, protoKeyFormat.getOutputPrefixType());
            }
        };
    }

    /**
     * Turns Parameters, not a Key, into a KeyTemplate made of type URL, encoded key format and
     * output prefix type. Mode 20 takes KmsAeadParameters; any other mode casts to
     * KmsEnvelopeAeadParameters, so a mismatched argument throws ClassCastException.
     */
    @Override
    public ProtoParametersSerialization serializeKey(Parameters key) throws GeneralSecurityException {
        return switch (mode) {
            case 20 -> {
                KmsAeadParameters kmsAeadKey = (KmsAeadParameters) key;
                KeyTemplateBuilder protoKeyBuilder = KeyTemplate.newBuilder();
                protoKeyBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");

                // Only the key URI goes into the format bytes; the variant travels solely as the
                // template's output prefix type, which parseParameters reads back.
                v_2 formatBuilder = KmsAeadKeyFormat.newBuilder();
                formatBuilder.e();
                KmsAeadKeyFormat.setKeyUri((KmsAeadKeyFormat) formatBuilder.Y, kmsAeadKey.keyUri);

                protoKeyBuilder.setValue(((KmsAeadKeyFormat) formatBuilder.b()).f());
                protoKeyBuilder.setOutputPrefixType(KmsAeadProtoConversions.toOutputPrefixType(kmsAeadKey.variant));
                yield ProtoParametersSerialization.create((KeyTemplate) protoKeyBuilder.b());
            }
            default -> {
                KmsEnvelopeAeadParameters kmsEnvelopeAeadKey = (KmsEnvelopeAeadParameters) key;
                KeyTemplateBuilder protoKeyBuilder = KeyTemplate.newBuilder();
                protoKeyBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                // KmsEnvelopeProtoConversions builds the whole format from the parameters, so this
                // branch sets no format fields itself.
                protoKeyBuilder.setValue(KmsEnvelopeProtoConversions.toKeyFormat(kmsEnvelopeAeadKey).f());
                protoKeyBuilder.setOutputPrefixType(KmsEnvelopeProtoConversions.toOutputPrefixType(kmsEnvelopeAeadKey.variant));
                yield ProtoParametersSerialization.create((KeyTemplate) protoKeyBuilder.b());
            }
        };
    }

    /**
     * Builds the AEAD for one key type per mode: 12 legacy proto keys, 13 AES-CTR with HMAC, 14
     * AES-EAX, 15 AES-GCM, 16 AES-GCM-SIV, 17 ChaCha20-Poly1305, 18 KMS AEAD, 19 KMS envelope, 28
     * SaltedAesKey, any other XChaCha20-Poly1305. Each branch casts the key first, so a key of
     * another class throws ClassCastException, and each passes the key's output prefix on.
     */
    @Override
    public Object createPrimitive(Key key) throws GeneralSecurityException {
        return switch (mode) {
            case 12 -> {
                ProtoKeySerialization newKeyData = ((LegacyProtoKey) key).serialization;
                // checkSerialization runs before the key manager lookup, so a rejected
                // serialization fails before any primitive is built; the manager is found by type
                // URL in the global registry and given the raw value.
                LegacyProtoKey.checkSerialization(newKeyData);
                Integer idRequirementWrapper = newKeyData.idRequirement;
                Aead primitive = (Aead) KeyManagerRegistry.GLOBAL.getKeyManager(
                        Aead.class, newKeyData.typeUrl).getPrimitive(newKeyData.value);
                // E.g. RAW gives an empty prefix, LEGACY and CRUNCHY share legacyPrefix, TINK uses
                // tinkPrefix; the id requirement is passed only for non-RAW types, and any other
                // type throws.
                byte[] outputPrefix = switch (newKeyData.outputPrefixType) {
                    case RAW -> OutputPrefixUtil.EMPTY_PREFIX.toByteArray();
                    case LEGACY, CRUNCHY -> OutputPrefixUtil.legacyPrefix(idRequirementWrapper).toByteArray();
                    case TINK -> OutputPrefixUtil.tinkPrefix(idRequirementWrapper).toByteArray();
                    default -> throw new GeneralSecurityException(
                            "unknown output prefix type " + newKeyData.outputPrefixType
                    );
                };

                yield new PrefixedAead(primitive, outputPrefix);
            }
            case 13 -> {
                AesCtrHmacAeadKey multiKey = (AesCtrHmacAeadKey) key;
                Object aesFips = AesCtrCipher.FIPS;
                byte[] aesKeyBytes = ((Bytes) multiKey.aesKey.value).toByteArray();
                // The AES-CTR part takes the AES key bytes and the parameters' IV size.
                AesCtrCipher aesKey = new AesCtrCipher(aesKeyBytes, multiKey.parameters.ivSizeBytes);

                Object hmacHash = HmacPrf.FIPS;
                // The MAC algorithm name is "HMAC" joined directly to the hash type's string form,
                // while the SecretKeySpec algorithm is plain "HMAC".
                String hmacHashAlgorithm = "HMAC" + multiKey.parameters.hashType;
                byte[] hmacKeyBytes = ((Bytes) multiKey.hmacKey.value).toByteArray();
                final SecretKeySpec key1 = new SecretKeySpec(hmacKeyBytes, "HMAC");
                HmacPrf hmac = new HmacPrf(hmacHashAlgorithm, key1);
                // The same tagSizeBytes goes to TruncatedMac and to EncryptThenMacAead, keeping
                // the truncated MAC length and the AEAD's tag size equal.
                TruncatedMac hmacP = new TruncatedMac(hmac, multiKey.parameters.tagSizeBytes);

                byte[] outputPrefix = multiKey.outputPrefix.toByteArray();

                yield new EncryptThenMacAead(aesKey, hmacP, multiKey.parameters.tagSizeBytes, outputPrefix);
            }
            case 14 -> {
                AesEaxKey eaxKey = (AesEaxKey) key;
                // EAX is refused whenever the FIPS compatibility check fails; then the tag must be
                // 16 bytes, e.g. a 12-byte tag throws, while the IV size passes through unchecked
                // here.
                if (! AesEaxAead.FIPS.isCompatible()) {
                    throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
                }
                if (eaxKey.parameters.tagSizeBytes != 16) {
                    throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + eaxKey.parameters.tagSizeBytes);
                }

                yield new AesEaxAead(
                        eaxKey.parameters.ivSizeBytes, ((Bytes) eaxKey.key.value).toByteArray(), eaxKey.outputPrefix.toByteArray());
            }
            case 15 -> {
                AesGcmKey gcmKey = (AesGcmKey) key;
                FipsCompatibility fips = AesGcmAead.FIPS;
                // Only a 12-byte IV with a 16-byte tag is accepted; e.g. ivSizeBytes 16 throws
                // before the tag size is looked at. The prefix is passed as Bytes, not as a byte
                // array.
                if (gcmKey.parameters.ivSizeBytes != 12) {
                    throw new GeneralSecurityException("Expected IV Size 12, got " + gcmKey.parameters.ivSizeBytes);
                }
                if (gcmKey.parameters.tagSizeBytes != 16) {
                    throw new GeneralSecurityException("Expected tag Size 16, got " + gcmKey.parameters.tagSizeBytes);
                }
                byte[] keyValue = ((Bytes) gcmKey.key.value).toByteArray();
                Bytes outputPrefix = gcmKey.outputPrefix;

                yield new AesGcmAead(
                        keyValue, outputPrefix);
            }
            case 16 -> {
                AesGcmSivKey aesSivKey = (AesGcmSivKey) key;
                SharedResource shared = CipherHolder.INSTANCE;
                CipherFactory cipherFactory = new CipherFactory(28);
                byte[] constantBytes = AesGcmSiv.BYTES;
                // The probe calls the static CipherFactory.createCipher, not the cipherFactory
                // instance later handed to AesGcmSiv; failure throws the unchecked
                // IllegalStateException rather than GeneralSecurityException.
                if (!AesGcmSiv.supportsGcmSiv(CipherFactory.createCipher())) {
                    throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
                }

                yield new AesGcmSiv(
                        ((Bytes) aesSivKey.key.value).toByteArray(), aesSivKey.outputPrefix.toByteArray(), cipherFactory);
            }
            case 17 -> {
                ChaCha20Poly1305Key chaChaKey = (ChaCha20Poly1305Key) key;
                // Falls back when the JCE cipher is unavailable.
                try {
                    // The cipher is fetched here only to test availability; when that succeeds it
                    // is fetched again below to read its provider.
                    ChaCha20Poly1305Cipher.getCipher();
                } catch (GeneralSecurityException e) {
                    // The fallback is a PrefixedAead built from the raw key bytes and prefix with
                    // 0 as first argument; yield leaves the switch, so the lines after the catch
                    // do not run.
                    yield new PrefixedAead(
                            0,
                            ((Bytes) chaChaKey.key.value).toByteArray(),
                            chaChaKey.outputPrefix.toByteArray());
                }
                final Cipher instance = ChaCha20Poly1305Cipher.getCipher();
                yield new ChaCha20Poly1305Cipher(
                        ((Bytes) chaChaKey.key.value).toByteArray(),
                        chaChaKey.outputPrefix.toByteArray(), instance.getProvider());
            }
            case 18 -> {
                KmsAeadKey multiKey = (KmsAeadKey) key;
                // The same key URI selects the KMS client and names the remote key within it; the
                // remote AEAD is then wrapped with the key's output prefix.
                RemoteAead aead = KmsClients.get(multiKey.parameters.keyUri).getAead(multiKey.parameters.keyUri);
                yield new PrefixedAead(
                        aead, multiKey.outputPrefix.toByteArray());
            }
            case 19 -> {
                KmsEnvelopeAeadKey envKey = (KmsEnvelopeAeadKey) key;
                String kekUri = envKey.parameters.kekUri;
                DekParameters dekParsingStrategy = envKey.parameters.dekParameters;
                // The KEK is reached through the KMS client for kekUri, while the DEK parameters
                // are serialized and reparsed into a KeyTemplate; KmsEnvelopeAead gets both, and
                // the result is wrapped with the key's output prefix.
                RemoteAead remote = KmsClients.get(kekUri).getAead(kekUri);
                byte[] emptyBytes = KmsEnvelopeAead.BYTES;
                KeyTemplate dekTemplate;
                try {
                    // A decoding failure of the serialized DEK parameters becomes
                    // GeneralSecurityException with the protobuf error as cause.
                    dekTemplate = KeyTemplate.parseFrom(ParametersFormat.serialize(dekParsingStrategy), ExtensionRegistryLite.a());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException(e);
                }
                yield new PrefixedAead(
                        new KmsEnvelopeAead(dekTemplate, remote),
                        envKey.outputPrefix.toByteArray());
            }
            case 28 -> {
                SaltedAesKey hkdfKey = (SaltedAesKey) key;
                // Salt size must lie within 8 to 12 inclusive: 8 and 12 pass, 7 or 13 throw. The
                // prefix reaches SaltedAesAead as Bytes.
                if (hkdfKey.parameters.saltSizeBytes < 8 || hkdfKey.parameters.saltSizeBytes > 12) {
                    throw new GeneralSecurityException("invalid salt size");
                }

                yield new SaltedAesAead(
                        ((Bytes) hkdfKey.key.value).toByteArray(), hkdfKey.outputPrefix, hkdfKey.parameters.saltSizeBytes);
            }
            // Every mode not named above lands here and needs an XChaCha20Poly1305Key.
            // Availability and provider both come from ChaCha20Poly1305Cipher.getCipher; on
            // failure the fallback PrefixedAead gets 1 where the ChaCha20 branch passes 0.
            default -> {
                XChaCha20Poly1305Key xChaChaKey = (XChaCha20Poly1305Key) key;
                FipsCompatibility fips = XChaCha20Poly1305Cipher.FIPS;
                // Falls back when the JCE cipher is unavailable.
                try {
                    ChaCha20Poly1305Cipher.getCipher();
                } catch (GeneralSecurityException e) {
                    yield new PrefixedAead(
                            1,
                            ((Bytes) xChaChaKey.key.value).toByteArray(),
                            xChaChaKey.outputPrefix.toByteArray());
                }
                final Cipher instance = ChaCha20Poly1305Cipher.getCipher();
                yield new XChaCha20Poly1305Cipher(
                        ((Bytes) xChaChaKey.key.value).toByteArray(),
                        xChaChaKey.outputPrefix.toByteArray(), instance.getProvider());
            }
        };
    }

    /**
     * The cast runs before the switch, so any other Serialization fails in every mode. Mode 23
     * yields a KmsAeadKey and every other mode a KmsEnvelopeAeadKey; both keep the serialization's
     * id requirement and derive the variant from its output prefix type.
     */
    @Override
    public Key parseKey(Serialization serializedKey) throws GeneralSecurityException {
        ProtoKeySerialization protoKey = (ProtoKeySerialization) serializedKey;
        return switch (mode) {
            case 23 -> {
                // A mismatch throws IllegalArgumentException, and unlike parseParameters the
                // message leaves out the received URL.
                if(!protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")){
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to" +
                                    " LegacyKmsAeadProtoSerialization.parseKey"
                    );
                }
                try {
                    KmsAeadKeyProto kmsAeadkey =
                            KmsAeadKeyProto.parseFrom(protoKey.value, ExtensionRegistryLite.a());
                    // Only version 0 is accepted; this GeneralSecurityException is thrown inside
                    // the try but not caught there, since the catch takes only protobuf parse
                    // errors.
                    if (kmsAeadkey.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + kmsAeadkey);
                    }
                    // The key URI comes from the proto's params, e.g. the URI that createKeyData
                    // wrote in mode 22.
                    String kmsKeyUri = kmsAeadkey.getParams().getKeyUri();
                    KmsAeadVariant variant = KmsAeadProtoConversions.toVariant(protoKey.outputPrefixType);
                    yield KmsAeadKey.create(new KmsAeadParameters(kmsKeyUri, variant),
                            protoKey.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
                }
            }

            default -> {
                if(!protoKey.typeUrl.equals(
                        "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")){
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to" +
                                    " LegacyKmsEnvelopeAeadProtoSerialization.parseKey"
                    );
                }
                try {
                    KmsEnvelopeAeadKeyProto protoKmsEnvelopeAeadKey =
                            KmsEnvelopeAeadKeyProto.parseFrom(protoKey.value, ExtensionRegistryLite.a());
                    // Same version-0 rule as mode 23, and it also propagates past the catch
                    // unchanged.
                    if (protoKmsEnvelopeAeadKey.getVersion() != 0) {
                        throw new GeneralSecurityException(
                                "KmsEnvelopeAeadKeys are only accepted with version 0, got " +
                                        protoKmsEnvelopeAeadKey);
                    }

                    // The envelope parameters are rebuilt from the proto's params together with
                    // the serialization's output prefix type.
                    yield KmsEnvelopeAeadKey.create(
                            KmsEnvelopeProtoConversions.toParameters(protoKmsEnvelopeAeadKey.getParams(), protoKey.outputPrefixType),
                            protoKey.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
                }
            }
        };
    }

    /**
     * Reverses parseKey: mode 22 encodes a KmsAeadKey and every other mode a KmsEnvelopeAeadKey,
     * each with the matching type URL, REMOTE key material, output prefix type from the variant
     * and the key's id requirement, so the result passes parseKey's type check in mode 23 or its
     * default.
     */
    @Override
    public ProtoKeySerialization createKeyData(Key key) throws GeneralSecurityException {
        return switch (mode) {
            case 22 -> {
                KmsAeadKey kmsAeadKey = (KmsAeadKey) key;
                v_2 keyBuilder = KmsAeadKeyProto.newBuilder();
                v_2 keyFormatBuilder = KmsAeadKeyFormat.newBuilder();

                keyFormatBuilder.e();
                // The key URI is written into a KmsAeadKeyFormat, and that built format becomes
                // the key proto's params.
                KmsAeadKeyFormat.setKeyUri(
                        (KmsAeadKeyFormat) keyFormatBuilder.Y,
                        kmsAeadKey.parameters.keyUri
                );

                KmsAeadKeyFormat kmsAeadKeyFormat = (KmsAeadKeyFormat) keyFormatBuilder.b();
                keyBuilder.e();
                KmsAeadKeyProto.setParams(
                        (KmsAeadKeyProto) keyBuilder.Y,
                        kmsAeadKeyFormat
                );

                yield ProtoKeySerialization.create(
                        "type.googleapis.com/google.crypto.tink.KmsAeadKey",
                        ((KmsAeadKeyProto) keyBuilder.b()).f(),
                        KeyMaterialType.REMOTE,
                        KmsAeadProtoConversions.toOutputPrefixType(kmsAeadKey.parameters.variant),
                        kmsAeadKey.idRequirement
                );
            }

            default -> {
                KmsEnvelopeAeadKey kmsEnvelopeAeadKey = (KmsEnvelopeAeadKey) key;
                v_2 builder = KmsEnvelopeAeadKeyProto.newBuilder();
                // The envelope format is derived entirely from the key's parameters and set as the
                // proto's params; no other field is set here.
                KmsEnvelopeAeadKeyFormat kmsEnvelopeAeadKeyFormat = KmsEnvelopeProtoConversions.toKeyFormat(kmsEnvelopeAeadKey.parameters);

                builder.e();
                KmsEnvelopeAeadKeyProto.setParams(
                        (KmsEnvelopeAeadKeyProto) builder.Y,
                        kmsEnvelopeAeadKeyFormat
                );

                yield ProtoKeySerialization.create(
                        "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                        ((KmsEnvelopeAeadKeyProto) builder.b()).f(),
                        KeyMaterialType.REMOTE,
                        KmsEnvelopeProtoConversions.toOutputPrefixType(kmsEnvelopeAeadKey.parameters.variant),
                        kmsEnvelopeAeadKey.idRequirement
                );
            }
        };
    }
}
