/*
 * Tests PluginBridge in three roles: a keyset that can be serialized, parsed and turned into an
 * Aead; a builder for AES key size and variant; and a factory for a MIDI extractor. Before any
 * test runs, a local KMS client is registered so the keys made by kms() can create primitives. The
 * proto and keyset helpers build a KeysetProto from entries and parse it back with fromKeyset, so
 * every keyset under test has been serialized first. Failures are checked through refused. The
 * global validation flag is switched back off in a finally block so other tests keep lenient
 * parsing.
 */
package de.blinkt.openvpn.core;

import static aead.KmsAeadVariant.*;
import static org.junit.Assert.*;
import static proto.KeyStatusType.*;

import aead.*;
import api.Aead;
import app.crypto.adapters.MultiModeSerializer;
import com.google.crypto.tink.shaded.protobuf.h_2;
import common.CryptoKey;
import internal.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import keyset.Entry;
import org.junit.*;
import org.junit.function.ThrowingRunnable;
import proto.*;

public class PluginBridgeKeysetTest {
  static final String KMS = "local-kms://keyset";
  /**
   * P is built with id 7 and the TINK variant, matching PRIMARY's id; RAW uses the NO_PREFIX
   * variant with a null id.
   */
  static final CryptoKey P = kms(TINK, 7), RAW = kms(NO_PREFIX, null);
  /**
   * BAD keeps id 9 and stays unparsed; the keysetErrors test checks that its key is an
   * UnparsedKey.
   */
  static final Entry PRIMARY = e(P, ENABLED, 7, true), BAD = unparsable(OutputPrefixType.TINK);

  @BeforeClass
  public static void addKms() throws Exception {
    // Registered once for the class; every kms() key names this same URI.
    api.KmsClients.add(new remote.LocalKmsClient(KMS));
  }

  static CryptoKey kms(KmsAeadVariant variant, Integer id) {
    return KmsAeadKey.create(new KmsAeadParameters(KMS, variant), id);
  }

  static Entry unparsable(OutputPrefixType prefix) {
    // The single byte -1 is passed as the key value, and the id 9 here matches the entry id 9
    // given below.
    return e(new LegacyProtoKey(ProtoKeySerialization.create(registry.SerializationRegistry.KMS_AEAD,
        h_2.copyFrom(new byte[] {-1}), KeyMaterialType.REMOTE, prefix, 9)), ENABLED, 9, false);
  }

  static Entry e(CryptoKey key, KeyStatusType status, int id, boolean primary) {
    return new Entry(key, status, id, primary, false);
  }

  static KeysetProto proto(Entry... entries) throws Exception {
    // Serialization happens at construction time, so an entry whose id differs from its key's id
    // already fails here.
    return new PluginBridge(new HashMap<>(), List.of(entries)).toKeysetProto();
  }

  static PluginBridge keyset(Entry... entries) throws Exception {
    return PluginBridge.fromKeyset(proto(entries));
  }

  static void refused(String message, ThrowingRunnable call) {
    // Only a fragment of the message is compared, and any Exception subtype is accepted.
    assertTrue(assertThrows(Exception.class, call).getMessage().contains(message));
  }

  @Test
  public void keysetEncryptsWithPrimaryAndDecryptsByPrefix() throws Exception {
    // The raw key comes first and the primary second, so the round trip below also checks that
    // entry order is kept.
    KeysetProto proto = proto(e(RAW, ENABLED, 3, false), PRIMARY);
    PluginBridge keyset = PluginBridge.fromKeyset(proto);
    assertEquals(proto, keyset.toKeysetProto());
    assertEquals(P, keyset.getPrimary().getKey());
    assertEquals(RAW, keyset.getEntry(0).getKey());
    assertTrue(keyset.toString().contains("primary_key_id: 7"));
    Aead aead = (Aead) keyset.getPrimitive(Aead.class);
    byte[] ct = aead.encrypt(new byte[] {1}, null);
    // With the TINK prefix, the ciphertext starts with version byte 1 followed by the id 7 as a
    // big-endian int: 1, 0, 0, 0, 7.
    assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, Arrays.copyOf(ct, 5));
    // A bare RAW primitive adds no prefix, yet the keyset Aead must decrypt its output as well as
    // the prefixed one.
    Aead raw = (Aead) registry.WrapperRegistry.GLOBAL.index.get().createPrimitive(RAW);
    for (byte[] c : List.of(ct, raw.encrypt(new byte[] {1}, null))) {
      assertArrayEquals(new byte[] {1}, aead.decrypt(c, null));
    }
    refused("No wrapper", () -> keyset.getPrimitive(String.class));
  }

  @Test
  public void keysetErrors() throws Exception {
    refused("empty keyset", () -> keyset());
    // The entry claims id 8 while its key holds 7, so building the proto is refused.
    refused("Wrong ID", () -> proto(e(P, ENABLED, 8, true)));
    // Without validation the unparsable entry does not stop parsing; it only fails when accessed.
    PluginBridge bad = keyset(PRIMARY, BAD);
    assertTrue(((List<Entry>) bad.primary).get(1).getKey() instanceof registry.UnparsedKey);
    refused("didn't parse", () -> bad.getEntry(1));
    refused("Invalid index", () -> bad.getEntry(2));
    Entry unknown = e(RAW, UNKNOWN_STATUS, 3, false), notPrimary = e(P, ENABLED, 7, false);
    Entry off = e(P, DISABLED, 7, true);
    refused("wrong status", () -> keyset(PRIMARY, unknown).getEntry(1));
    refused("isn't enabled", () -> keyset(off).getPrimary());
    refused("no valid primary", () -> keyset(notPrimary).getPrimary());
    // Each of these keysets parses, but getPrimitive refuses it with the paired fragment;
    // keyset(PRIMARY, PRIMARY) has two primaries with the same id.
    Map.of("index 1 and type_url", bad, "one ENABLED", keyset(off),
        "valid primary key", keyset(notPrimary), "multiple primary", keyset(PRIMARY, PRIMARY),
        "unknown prefix", keyset(PRIMARY, unparsable(OutputPrefixType.UNKNOWN_PREFIX)))
        .forEach((message, keyset) -> refused(message, () -> keyset.getPrimitive(Aead.class)));

    // Refused only when validating.
    List<KeysetProto> refused =
        List.of(proto(PRIMARY, PRIMARY), proto(notPrimary), proto(PRIMARY, BAD), proto(PRIMARY, unknown));
    // The flag is static and shared; with it on, fromKeyset rejects the four keysets that parse
    // leniently above.
    AtomicBoolean validate = config.KeysetFlags.validateKeysetsOnParsing.value;
    validate.set(true);
    try {
      for (KeysetProto proto : refused) {
        assertThrows(java.security.GeneralSecurityException.class, () -> PluginBridge.fromKeyset(proto));
      }
    } finally {
      // Reset in finally so that a failing assertion cannot leave validation on for later tests.
      validate.set(false);
    }
  }

  @Test
  public void aesKeyParameters() throws Exception {
    PluginBridge builder = new PluginBridge(0, false);
    // A size of 24 is refused, while 16 and 32 are accepted below.
    refused("Invalid key size 24", () -> builder.setKeySize(24));
    // The size is checked before the variant, so the variant only gets reported once a size is
    // set.
    refused("Key size is not set", builder::buildVariant);
    builder.setKeySize(16);
    refused("Variant is not set", builder::buildVariant);
    builder.setKeySize(32);
    builder.secondary = aes.Variant.TINK;
    // The last setKeySize wins, so the built variant has 32 bytes.
    assertEquals(32, builder.buildVariant().keySizeBytes);
  }

  @Test
  public void extensionExtractor() throws Exception {
    AtomicBoolean absent = new AtomicBoolean();
    PluginBridge midi = new PluginBridge(new MultiModeSerializer(4), absent, 15, false);
    assertTrue(midi.buildExtractorInstance() instanceof androidx.media3.decoder.midi.MidiExtractor);
    // Passing an argument makes creation fail with this wrapped message.
    refused("Unexpected error creating extractor", () -> midi.buildExtractorInstance(1));

    // PluginBridge and MultiModeSerializer loaded anew where the MIDI class is absent.
    int[] asked = {0};
    // A child loader over the same class location, so PluginBridge can be defined again with
    // different class visibility.
    URL[] classes = {PluginBridge.class.getProtectionDomain().getCodeSource().getLocation()};
    ClassLoader loader = new URLClassLoader(classes, PluginBridge.class.getClassLoader()) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Each lookup of the MIDI extractor class is counted and refused, so the class appears
        // absent to the reloaded bridge.
        if (name.endsWith("MidiExtractor") && ++asked[0] > 0) {
          throw new ClassNotFoundException(name);
        }
        // Only the bridge and the serializer are defined by this loader, so their references to
        // the MIDI class resolve through the override; all other classes come from the parent.
        return name.matches(".*\\.(PluginBridge|MultiModeSerializer)") ? findClass(name) : super.loadClass(name, resolve);
      }
    };
    Class<?> bridge = loader.loadClass(PluginBridge.class.getName());
    Object serializer = loader.loadClass(MultiModeSerializer.class.getName()).getConstructor(int.class).newInstance(4);
    Object missing = bridge.getConstructor(Object.class, int.class, Object.class).newInstance(absent, 15, serializer);
    Method build = bridge.getMethod("buildExtractorInstance", Object[].class);
    // With the class missing, building returns null instead of throwing.
    assertNull(build.invoke(missing, (Object) new Object[0]));
    assertNull(build.invoke(missing, (Object) new Object[0]));
    // Two builds but only one lookup, so the missing class is remembered after the first attempt.
    assertEquals(1, asked[0]);
    // The flag passed to the constructor is set once the class is found to be absent.
    assertTrue(absent.get());
  }
}
