/*
 * Bundles many unrelated roles into one class, chosen by the variant field, with two untyped
 * slots, primary and secondary, whose contents depend on which constructor built the instance. The
 * roles are a keyset held as a list of entries, which converts to and from a keyset proto and
 * wraps primitives through global registries; lazy creation of an extractor; billing event
 * logging, which merges a log context in primary with each event and sends it through a
 * LogTransport in secondary; routing of view calls between two controllers; a permission
 * method-channel handler; Bluetooth SCO audio routing; camera zoom requests; and AES parameter
 * building. Each method casts the slots to the types its own constructor stored. Calling a method
 * on an instance built for another role fails with a ClassCastException at the cast, or with a
 * null dereference if the slot was never filled.
 */
package de.blinkt.openvpn.core;

import compat.CharacteristicsAccessor;

import registry.ParserIndex;
import registry.SerializationKey;
import registry.UncheckedSecurityException;

import proto.KeyData;
import proto.KeyMaterialType;
import proto.KeyStatusType;
import proto.KeysetKey;
import proto.KeysetProto;
import proto.OutputPrefixType;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.location.LocationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Range;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.play_billing.A1_2;
import com.google.android.gms.internal.play_billing.B1_2;
import com.google.android.gms.internal.play_billing.E1_2;
import com.google.android.gms.internal.play_billing.F1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.j1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.r1_2;
import com.google.android.gms.internal.play_billing.s1_2;
import com.google.android.gms.internal.play_billing.x1_2;
import com.google.android.gms.internal.play_billing.z1_2;

import support.ActivityPermissions;
import support.Initializer;

import common.CryptoKey;
import common.PermissionNames;

import setup.StartupHook;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import camera.CaptureSession;
import camera.RequestControl;

/**
 * Implements every interface that any role needs, but only the methods matching the constructor
 * used are meaningful for a given instance. The variant field decides toString output, and the int
 * constructor's switch decides what the slots start with.
 */
public final class PluginBridge
    implements parsing.ManifestParser,
        webview.callbacks.ResultCallback,
        io.flutter.plugin.platform.i,
        channels.ViewsHandler,
        cache.CacheAccess,
        messaging.StreamHandler,
        zoom.ZoomController,
        billing.BillingCallback,
        io.flutter.plugin.common.MethodChannel.MethodCallHandler {
  /** Selects which of the merged roles this instance plays. */
  public final int variant;

  /** Role-dependent state; see {@link #variant}. */
  public Object primary;

  /** Role-dependent state; see {@link #variant}. */
  public Object secondary;

  /**
   * Sets only the role number and leaves both slots null. Methods that read a slot need a setter
   * such as setKeySize or setMethodChannel to fill it first.
   */
  public PluginBridge(int variant, boolean ignored) {
    this.variant = variant;
  }

  /**
   * ENABLED, DESTROYED and DISABLED count as valid, and every other status, UNKNOWN_STATUS
   * included, does not. getEntry, getPrimitive and fromKeyset use this test to reject entries
   * whose proto status was not recognised.
   */
  public static boolean isValidStatus(KeyStatusType status) {
    switch (status) {
      case ENABLED:
      case DESTROYED:
      case DISABLED:
        return true;
      default:
        return false;
    }
  }

  /**
   * Expects secondary to be the AtomicBoolean made by the serializer constructor and primary to be
   * the serializer. Once loading fails with ClassNotFoundException the flag stays set, so every
   * later call returns null at once and does not retry. Other load errors are wrapped in a
   * RuntimeException and leave the flag clear.
   */
  public extractor.Extractor buildExtractorInstance(Object... args) {
    Constructor constructor;
    AtomicBoolean loadFailed = (AtomicBoolean) this.secondary;
    // Locking on the shared flag makes concurrent callers take turns, so two threads cannot both
    // try to load and then race to set the flag.
    synchronized (loadFailed) {
      if (((AtomicBoolean) this.secondary).get()) {
        constructor = null;
      } else {
        try {
          // The constructor is fetched again on each call while the flag is clear; this method
          // does not cache it.
          constructor = ((app.crypto.adapters.MultiModeSerializer) this.primary).loadConstructor();
        } catch (ClassNotFoundException e) {
          ((AtomicBoolean) this.secondary).set(true);
          constructor = null;
        } catch (Exception e) {
          throw new RuntimeException("Error instantiating extension", e);
        }
      }
    }
    // A null here means the class is known to be absent, and callers must treat null as "extension
    // not available".
    if (constructor == null) {
      return null;
    }
    // Instantiation runs outside the lock. A constructor that throws is reported as
    // IllegalStateException and does not touch the failure flag.
    try {
      return (extractor.Extractor) constructor.newInstance(args);
    } catch (Exception e) {
      throw new IllegalStateException("Unexpected error creating extractor", e);
    }
  }

  /**
   * Three checks run in order: the bounds, then the proto status, then the parse flag. For a list
   * of size 3 and index 3 the message reads "Invalid index 3 for keyset of size 3". Entries kept
   * by fromKeyset as unparsed keys are rejected here, not when the keyset is loaded.
   */
  public keyset.Entry getEntry(int index) {
    List entries = (List) this.primary;
    if (index < 0 || index >= entries.size()) {
      throw new IndexOutOfBoundsException(
          new StringBuilder("Invalid index ").append(index).append(" for keyset of size ")
              .append(entries.size())
              .toString());
    }
    keyset.Entry entry = (keyset.Entry) entries.get(index);
    if (!isValidStatus(entry.protoStatus)) {
      throw new IllegalStateException(
          "Keyset-Entry at position " + index + " has wrong status");
    }
    if (entry.parseFailed) {
      throw new IllegalStateException(
          "Keyset-Entry at position " + index + " didn't parse correctly");
    }
    return (keyset.Entry) entries.get(index);
  }

  /**
   * Returns the first non-null entry flagged primary and skips null entries. Any later entry with
   * the flag is never looked at. The enabled check uses the entry's status field, not protoStatus.
   * A keyset with no flagged entry gets "no valid primary".
   */
  public keyset.Entry getPrimary() {
    for (keyset.Entry entry : (List<keyset.Entry>) this.primary) {
      if (entry != null && entry.isPrimary) {
        if (entry.status != keyset.Status.ENABLED) {
          throw new IllegalStateException("Keyset has primary which isn't enabled");
        }
        return entry;
      }
    }
    throw new IllegalStateException("Keyset has no valid primary");
  }

  /**
   * Checks the keyset in its proto form before wrapping. Only ENABLED keys are checked and
   * counted, and disabled or destroyed keys are skipped. The instance itself is handed to the
   * wrapper registered for primitiveClass in the global wrapper registry, so the wrapper reads the
   * entries through this object.
   */
  public Object getPrimitive(Class primitiveClass) throws GeneralSecurityException {
    List entries = (List) this.primary;
    KeysetProto keysetProto = toKeysetProto();
    int marker = keyset.KeysetInfo.marker;
    // The primary id comes from toKeysetProto, which takes it from the last entry flagged primary.
    int primaryKeyId = keysetProto.getPrimaryKeyId();
    Iterator iterator = keysetProto.getKeyList().iterator();
    int enabledCount = 0;
    boolean hasPrimary = false;
    boolean allPublic = true;
    while (iterator.hasNext()) {
      KeysetKey key = (KeysetKey) iterator.next();
      // Non-enabled keys take no part in any of the checks below, including the primary check, so
      // a disabled key carrying the primary id does not count as a primary.
      if (key.getStatus() != KeyStatusType.ENABLED) {
        continue;
      }
      if (!key.hasKeyData()) {
        throw new GeneralSecurityException(
            String.format("key %d has no key data", Integer.valueOf(key.getKeyId())));
      }
      // An enabled key whose output prefix is UNKNOWN_PREFIX makes the whole keyset unusable, not
      // just that key.
      if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
        throw new GeneralSecurityException(
            String.format("key %d has unknown prefix", Integer.valueOf(key.getKeyId())));
      }
      if (key.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
        throw new GeneralSecurityException(
            String.format("key %d has unknown status", Integer.valueOf(key.getKeyId())));
      }
      // Two enabled keys sharing the primary id are rejected. For example, keys 5 and 5, both
      // enabled, with primary id 5 throw "multiple primary keys".
      if (key.getKeyId() == primaryKeyId) {
        if (hasPrimary) {
          throw new GeneralSecurityException("keyset contains multiple primary keys");
        }
        hasPrimary = true;
      }
      // allPublic stays true only if every enabled key holds ASYMMETRIC_PUBLIC material.
      if (key.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
        allPublic = false;
      }
      enabledCount++;
    }
    // A keyset whose keys are all disabled or destroyed fails here, even when it has a primary.
    if (enabledCount == 0) {
      throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
    }
    // A missing primary is tolerated only when all enabled keys are public. A keyset of two public
    // keys with no primary passes, but one symmetric key without a primary fails.
    if (!hasPrimary && !allPublic) {
      throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
    }
    // Unlike the loop above, this pass covers every entry, whatever its status. A single unparsed
    // entry, even a disabled one, blocks the whole primitive.
    for (int index = 0; index < entries.size(); index++) {
      if (((keyset.Entry) entries.get(index)).parseFailed
          || !isValidStatus(((keyset.Entry) entries.get(index)).protoStatus)) {
        // Looks up the proto key by the same index as the entry. This relies on toKeysetProto
        // keeping the entry order, so the reported type URL belongs to the failing entry.
        KeysetKey key = keysetProto.getKey(index);
        throw new GeneralSecurityException(
            new StringBuilder("Key parsing of key with index ").append(index).append(" and type_url ")
                .append(key.getKeyData().getTypeUrl())
                .append(" failed, unable to get primitive")
                .toString());
      }
    }
    // The wrapper set is read once from the global registry's current index, and the same index
    // goes into the wrapper context.
    registry.WrapperIndex wrapperIndex =
        (registry.WrapperIndex) registry.WrapperRegistry.GLOBAL.index.get();
    HashMap wrappers = wrapperIndex.wrappers;
    if (!wrappers.containsKey(primitiveClass)) {
      throw new GeneralSecurityException("No wrapper found for " + primitiveClass);
    }
    registry.PrimitiveWrapper wrapper = (registry.PrimitiveWrapper) wrappers.get(primitiveClass);
    return wrapper.wrap(this, new registry.WrapperContext(wrapperIndex, 0, wrapper));
  }

  /**
   * Keys are added in list order, so proto key i always matches entry i. If several entries are
   * flagged primary, each one overwrites the primary id and the last one wins. Serialization
   * errors come back unchecked, so toString can call this without declaring
   * GeneralSecurityException.
   */
  public KeysetProto toKeysetProto() {
    try {
      com.google.crypto.tink.shaded.protobuf.v_2 builder = KeysetProto.newBuilder();
      for (keyset.Entry entry : (List<keyset.Entry>) this.primary) {
        CryptoKey key = entry.getKey();
        int id = entry.id;
        KeysetKey protoKey = toProtoKey(key, entry.protoStatus, id);
        // Each change to builder.Y here comes right after a builder.e() call; keep that pairing
        // when adding fields.
        builder.e();
        KeysetProto.addKey((KeysetProto) builder.Y, protoKey);
        if (entry.isPrimary) {
          builder.e();
          KeysetProto.setPrimaryKeyId((KeysetProto) builder.Y, id);
        }
      }
      return (KeysetProto) builder.b();
    } catch (GeneralSecurityException e) {
      throw new UncheckedSecurityException(e);
    }
  }

  /**
   * Serializes the key through the global serialization registry, then copies type URL, value,
   * material type and prefix type from the result. The status and id come from the caller. A key
   * with no id requirement accepts any id, while a key requiring id 42 placed under id 7 throws
   * "Wrong ID set".
   */
  public static KeysetKey toProtoKey(CryptoKey key, KeyStatusType keyStatusType, int id)
      throws GeneralSecurityException {
    registry.KeySerialization serialization =
        (registry.KeySerialization) registry.SerializationRegistry.GLOBAL.serializeKey(key);
    Integer idRequirement = key.getIdRequirement();
    if (idRequirement == null || idRequirement.intValue() == id) {
      com.google.crypto.tink.shaded.protobuf.v_2 keyBuilder = KeysetKey.newBuilder();
      com.google.crypto.tink.shaded.protobuf.v_2 dataBuilder = KeyData.newBuilder();
      String typeUrl = serialization.typeUrl;
      dataBuilder.e();
      KeyData.setTypeUrl((KeyData) dataBuilder.Y, typeUrl);
      com.google.crypto.tink.shaded.protobuf.h_2 value = serialization.value;
      dataBuilder.e();
      KeyData.setValue((KeyData) dataBuilder.Y, value);
      KeyMaterialType materialType = serialization.materialType;
      dataBuilder.e();
      KeyData.setKeyMaterialType((KeyData) dataBuilder.Y, materialType);
      keyBuilder.e();
      KeysetKey.setKeyData((KeysetKey) keyBuilder.Y, (KeyData) dataBuilder.b());
      keyBuilder.e();
      KeysetKey.setStatus((KeysetKey) keyBuilder.Y, keyStatusType);
      keyBuilder.e();
      KeysetKey.setKeyId((KeysetKey) keyBuilder.Y, id);
      OutputPrefixType prefixType = serialization.prefixType;
      keyBuilder.e();
      KeysetKey.setOutputPrefixType((KeysetKey) keyBuilder.Y, prefixType);
      return (KeysetKey) keyBuilder.b();
    }
    throw new GeneralSecurityException("Wrong ID set for key with ID requirement");
  }

  /**
   * RAW keys carry no id requirement, and every other prefix type requires the key's own id. A
   * TINK-prefixed key with id 1234 yields requirement 1234, and a RAW key with id 1234 yields
   * null.
   */
  public static registry.KeySerialization toKeyData(KeysetKey key) throws GeneralSecurityException {
    int keyId = key.getKeyId();
    Integer idRequirement = key.getOutputPrefixType() == OutputPrefixType.RAW ? null : Integer.valueOf(keyId);
    return registry.KeySerialization.create(
        key.getKeyData().getTypeUrl(),
        key.getKeyData().getValue(),
        key.getKeyData().getKeyMaterialType(),
        key.getOutputPrefixType(),
        idRequirement);
  }

  /**
   * Rejects an empty keyset, then turns each proto key into an entry in proto order. Whether bad
   * keys throw here or are kept as unparsed entries depends on the validateKeysetsOnParsing flag.
   * The list is made unmodifiable and passed, with an empty map, to the list constructor, which
   * runs the duplicate and primary checks.
   */
  public static final PluginBridge fromKeyset(KeysetProto keysetProto) throws GeneralSecurityException {
    if (keysetProto.getKeyCount() <= 0) {
      throw new GeneralSecurityException("empty keyset");
    }
    int keyCount = keysetProto.getKeyCount();
    ArrayList entries = new ArrayList(keyCount);
    for (KeysetKey key : (Iterable<KeysetKey>) keysetProto.getKeyList()) {
      CryptoKey primitiveFromProto;
      boolean parseFailed = false;
      int keyId = key.getKeyId();
      try {
        primitiveFromProto = toPrimitiveFromProto(key);
      } catch (GeneralSecurityException e) {
        // With validation on, a key that fails to parse fails the whole load. With validation off
        // it is stored as an UnparsedKey and marked parseFailed, so the error shows up later in
        // getEntry or getPrimitive.
        if (config.KeysetFlags.validateKeysetsOnParsing.value.get()) {
          throw e;
        }
        primitiveFromProto = new registry.UnparsedKey(toKeyData(key));
        parseFailed = true;
      }
      // The status check applies only when validation is on. With it off, keys of unknown status
      // are kept and later rejected by isValidStatus in getEntry and getPrimitive.
      if (!config.KeysetFlags.validateKeysetsOnParsing.value.get() || isValidStatus(key.getStatus())) {
        entries.add(
            new keyset.Entry(
                primitiveFromProto,
                key.getStatus(),
                keyId,
                keyId == keysetProto.getPrimaryKeyId(),
                parseFailed));
      } else {
        throw new GeneralSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
      }
    }
    List unmodifiableList = Collections.unmodifiableList(entries);
    HashMap hashMap = new HashMap();
    return new PluginBridge(hashMap, unmodifiableList);
  }

  /**
   * A key type with no registered parser is not an error: it comes back as an UnparsedKey wrapping
   * the serialized data. Only a failure inside a registered parser throws.
   */
  public static CryptoKey toPrimitiveFromProto(KeysetKey key) throws GeneralSecurityException {
    registry.KeySerialization keyData = toKeyData(key);
    registry.SerializationRegistry serializationRegistry = registry.SerializationRegistry.GLOBAL;
    ParserIndex parserIndex = (ParserIndex) serializationRegistry.index.get();
    SerializationKey lookupKey = new SerializationKey(registry.KeySerialization.class, keyData.identifier);
    return !parserIndex.parsers.containsKey(lookupKey)
        ? new registry.UnparsedKey(keyData)
        : serializationRegistry.parseKey(keyData);
  }

  /**
   * Keyset role, variant 26: primary holds the entry list and secondary the map. With validation
   * on it rejects repeated ids and a keyset with no primary. For example, ids 1, 2, 1 fail on the
   * third entry. With validation off no check runs here.
   */
  public PluginBridge(Map map, List list) throws GeneralSecurityException {
    this.variant = 26;
    this.primary = list;
    this.secondary = map;
    if (config.KeysetFlags.validateKeysetsOnParsing.value.get()) {
      HashSet hashSet = new HashSet();
      boolean hasPrimary = false;
      for (keyset.Entry entry : (List<keyset.Entry>) list) {
        int id = entry.id;
        if (hashSet.contains(id)) {
          throw new GeneralSecurityException(
              "KeyID "
                  + id
                  + " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag"
                  + " validateKeysetsOnParsing.");
        }
        hashSet.add(id);
        if (entry.isPrimary) {
          hasPrimary = true;
        }
      }
      if (!hasPrimary) {
        throw new GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
      }
    }
  }

  /**
   * The order differs from the next constructor: the secondary value comes first and the primary
   * value last.
   */
  public PluginBridge(Object secondaryValue, int variant, Object primaryValue) {
    this.variant = variant;
    this.secondary = secondaryValue;
    this.primary = primaryValue;
  }

  /**
   * Stores both slots directly. Callers pick the role through variant and must match the slot
   * types its methods cast to.
   */
  public PluginBridge(Object primaryValue, Object secondaryValue, int variant, boolean ignored) {
    this.variant = variant;
    this.primary = primaryValue;
    this.secondary = secondaryValue;
  }

  /**
   * Variant 4 keeps the given config in primary and a fresh state in secondary.
   * Initializer.ensure() runs only after both slots are set.
   */
  public PluginBridge(base.Config defaults) {
    this.variant = 4;
    this.secondary = new base.State();
    this.primary = defaults;
    Initializer.ensure();
  }

  /**
   * Variant 7 mirrors the config constructor but keeps a receiver in primary and calls
   * StartupHook.ensure() last.
   */
  public PluginBridge(callbacks.Receiver receiver) {
    this.variant = 7;
    this.secondary = new base.State();
    this.primary = receiver;
    StartupHook.ensure();
  }

  /**
   * Variant 11 keeps only the context. Secondary stays null.
   */
  public PluginBridge(Context context) {
    this.variant = 11;
    this.primary = context;
  }

  /**
   * Billing-logger role, variant 23. Any Throwable while setting up the transport is caught and
   * recorded in the failed flag, so construction never throws. Primary holds the log context that
   * the log methods copy and replace.
   */
  public PluginBridge(Context context, s1_2 billingContext) {
    this.variant = 23;
    logging.LogTransport logTransport = new logging.LogTransport(0);
    try {
      transport.DeliveryRuntime.initialize(context);
      logTransport.transport =
          transport.DeliveryRuntime.getInstance()
              .newFactory(destination.Endpoint.DEFAULT)
              .getTransport("PLAY_BILLING_LIBRARY", new encoding.Encoding("proto"), new helpers.Action(22));
    } catch (Throwable e) {
      logTransport.failed = true;
    }
    this.secondary = logTransport;
    this.primary = billingContext;
  }

  /**
   * Variant 15 feeds buildExtractorInstance: the serializer supplies the constructor, and the flag
   * starts false so the first call tries loading.
   */
  public PluginBridge(app.crypto.adapters.MultiModeSerializer serializer) {
    this.variant = 15;
    this.primary = serializer;
    this.secondary = new AtomicBoolean(false);
  }

  /**
   * Invalid JSON throws JSONException. A missing "products" array yields an empty list. Array
   * elements that are not objects are skipped, so [{…}, 5, {…}] gives two products. The parsed
   * object stays in primary and the products go into secondary.
   */
  public PluginBridge(String json) throws JSONException {
    this.variant = 22;
    JSONObject jSONObject = new JSONObject(json);
    this.primary = jSONObject;
    JSONArray productArray = jSONObject.optJSONArray("products");
    ArrayList products = new ArrayList();
    if (productArray != null) {
      for (int i = 0; i < productArray.length(); ++i) {
        JSONObject productObject = productArray.optJSONObject(i);
        if (productObject != null) {
          billing.Product product = new billing.Product(productObject);
          products.add(product);
        }
      }
    }
    this.secondary = products;
  }

  /**
   * Variant 3 opens two private preference files: one whose name ends with ":" plus the given
   * name, and the shared base file without a suffix.
   */
  public PluginBridge(Context context, String name) {
    this.variant = 3;
    this.primary =
        context.getSharedPreferences(
            "FlutterSecureStorageConfiguration:" + name, 0);
    this.secondary =
        context.getSharedPreferences("FlutterSecureStorageConfiguration", 0);
  }

  /**
   * Variant 25 is the permission handler. onMethodCall reads the context from primary and the
   * permission manager from secondary.
   */
  public PluginBridge(
      Context context,
      helpers.Action firstAction,
      permissions.PermissionManager permissionManager,
      helpers.Action secondAction) {
    this.variant = 25;
    this.primary = context;
    this.secondary = permissionManager;
  }

  /**
   * Variant 17 starts with a main-looper Handler in secondary. Variant 29 starts with a capture
   * session and a state holder over an empty list. Every other number, including 10 used by the
   * cache constructor, gets a ReentrantLock in primary and an empty insertion-ordered map in
   * secondary.
   */
  public PluginBridge(int variant) {
    this.variant = variant;
    switch (variant) {
      case 17:
        this.secondary = new Handler(Looper.getMainLooper());
        break;
      case 29:
        this.primary = new CaptureSession();
        this.secondary = support.StateHolders.of(kotlin.collections.CollectionsKt.emptyList());
        break;
      default:
        this.primary = new ReentrantLock();
        this.secondary = new LinkedHashMap();
        break;
    }
  }

  /**
   * Variant 8 turns off automatic handwriting on API 33 and above, since the method does not exist
   * earlier. It then points delegate.target at this instance, so the delegate reaches the view and
   * input manager stored here.
   */
  public PluginBridge(View view, InputMethodManager inputMethodManager, channels.Delegate delegate) {
    this.variant = 8;
    if (Build.VERSION.SDK_INT >= 33) {
      view.setAutoHandwritingEnabled(false);
    }
    this.secondary = view;
    this.primary = inputMethodManager;
    delegate.target = this;
  }

  /**
   * Variant 13 pairs the cache source with a nested variant-10 instance, which by the int
   * constructor holds a lock and a LinkedHashMap.
   */
  public PluginBridge(cache.CacheSource source) {
    this.variant = 13;
    PluginBridge lockedMap = new PluginBridge(10);
    this.primary = source;
    this.secondary = lockedMap;
  }

  /**
   * Shortcut for the variant-4 constructor with a new default config, so Initializer.ensure() runs
   * as well.
   */
  public static PluginBridge createDefault() {
    return new PluginBridge(new base.Config());
  }

  /**
   * Each callback in secondary's list gets the session held in primary, in list order. The same
   * pattern is used by the two methods below.
   */
  public void notifyClosed(String cameraId) {
    for (CameraCaptureSession.StateCallback callback :
        (List<CameraCaptureSession.StateCallback>) ((flows.CallbackList) this.secondary).items) {
      callback.onClosed((CaptureSession) this.primary);
    }
  }

  public void notifyConfigureFailed(String cameraId) {
    for (CameraCaptureSession.StateCallback callback :
        (List<CameraCaptureSession.StateCallback>) ((flows.CallbackList) this.secondary).items) {
      callback.onConfigureFailed((CaptureSession) this.primary);
    }
  }

  public void notifyConfigured(String cameraId) {
    for (CameraCaptureSession.StateCallback callback :
        (List<CameraCaptureSession.StateCallback>) ((flows.CallbackList) this.secondary).items) {
      callback.onConfigured((CaptureSession) this.primary);
    }
  }

  /**
   * Status 0 means success and posts a task carrying the typeface. Any other status posts an error
   * task carrying that status code. Both go through the executor in secondary instead of calling
   * the font callback directly.
   */
  public void onTypefaceResult(fonts.TypefaceResult typefaceResult) {
    executors.CallbackExecutor executor = (executors.CallbackExecutor) this.secondary;
    text.FontCallback fontCallback = (text.FontCallback) this.primary;
    int status = typefaceResult.status;
    if (status == 0) {
      Typeface typeface = typefaceResult.typeface;
      executor.execute(new tasks.DispatchTask(fontCallback, 8, typeface));
    } else {
      executor.execute(new jobs.ErrorTask(fontCallback, status));
    }
  }

  /**
   * Drops the reference to the result callback held in primary.
   */
  @Override
  public void onCancel() {
    this.primary = null;
  }

  @Override
  public void onError(Exception exc) {
    ((webview.callbacks.ResultCallback) this.primary).onError(exc);
  }

  /**
   * Builds the storage cipher from the cipher inside the biometric result. Exactly one of onError
   * and onSuccess(null) reaches the callback: any exception while building, including a missing
   * crypto object, goes to onError and ends the method before onSuccess.
   */
  @Override
  public void onSuccess(Object result) {
    BiometricPrompt.AuthenticationResult authenticationResult = (BiometricPrompt.AuthenticationResult) result;
    webview.callbacks.ResultCallback resultCallback = (webview.callbacks.ResultCallback) this.primary;
    try {
      storage.AuthenticatedStorage secureStorage = (storage.AuthenticatedStorage) this.secondary;
      secureStorage.storageCipher =
          secureStorage.cipherFactory.create(
              secureStorage.context, authenticationResult.getCryptoObject().getCipher());
      Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
    } catch (Exception e) {
      Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e);
      resultCallback.onError(e);
      return;
    }
    resultCallback.onSuccess(null);
  }

  /**
   * A disabled setting, or a preferred device that is not Bluetooth SCO, finishes at once through
   * callback; the second case first tears down any routing. An existing router in secondary also
   * finishes at once. Otherwise a new router is registered and the input devices are scanned.
   * Without an SCO input, or when SCO is not available off call, connectedCallback runs. On API 31
   * and above an SCO device is set through n_2.p. Below 31 the method starts SCO and returns
   * without invoking a callback.
   */
  public void startAudioRouting(audio.AudioSettings settings, functions.Callback callback) {
    if (!settings.routingEnabled) {
      callback.invoke();
      return;
    }
    AudioDeviceInfo preferredDevice = settings.preferredDevice;
    // Type 7 is a Bluetooth SCO device.
    if (preferredDevice != null && preferredDevice.getType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
      stopAudioRouting();
      callback.invoke();
      return;
    }
    // A router left from an earlier call means routing is already set up, so this call only
    // reports completion and does not register again.
    if ((routing.AudioRouter) this.secondary == null) {
      routing.AudioRouter router = new routing.AudioRouter((Context) this.primary);
      this.secondary = router;
      channels.Delegate onDeviceConnected = new channels.Delegate(29, callback);
      functions.Callback connectedCallback = (functions.Callback) onDeviceConnected.target;
      // Registering the receiver and setting receiverRegistered together lets stopAudioRouting
      // know whether unregisterReceiver is needed.
      router.context.registerReceiver(router, router.filter);
      router.receiverRegistered = true;
      router.listener = onDeviceConnected;
      callbacks.DeviceCallback deviceCallback = router.deviceCallback = new callbacks.DeviceCallback(1, router);
      AudioManager audioManager = router.audioManager;
      audioManager.registerAudioDeviceCallback(deviceCallback, null);
      AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
      Iterable allDevices = kotlin.collections.ArraysKt.asIterable(devices);
      ArrayList inputDevices = new ArrayList();
      for (Object item : allDevices) {
        AudioDeviceInfo device = (AudioDeviceInfo) item;
        // Keeps only devices that are sources and are not telephony, remote-submix or
        // echo-reference types. For example, a built-in mic and an SCO headset pass, while an
        // echo-reference input is dropped.
        if (device.isSource() && device.getType() != AudioDeviceInfo.TYPE_TELEPHONY && device.getType() != AudioDeviceInfo.TYPE_REMOTE_SUBMIX && device.getType() != AudioDeviceInfo.TYPE_ECHO_REFERENCE) {
          inputDevices.add(item);
        }
      }
      HashSet knownDevices = router.devices;
      knownDevices.addAll(inputDevices);
      if (!knownDevices.isEmpty()) {
        Iterator iterator = knownDevices.iterator();
        // Walks the known devices until it meets an SCO one. If the iterator runs out first, no
        // SCO input exists and connectedCallback ends the method.
        do {
          if (!iterator.hasNext()) {
            connectedCallback.invoke();
            return;
          }
        } while (((AudioDeviceInfo) iterator.next()).getType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
        if (audioManager.isBluetoothScoAvailableOffCall()) {
          if (audioManager.isBluetoothScoAvailableOffCall()) {
            if (Build.VERSION.SDK_INT >= 31) {
              // The first SCO device among the available communication devices is used. If none is
              // listed, communicationDeviceSet is still set to true and the callback still runs.
              for (AudioDeviceInfo device : audioManager.getAvailableCommunicationDevices()) {
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                  io.flutter.plugin.platform.n_2.p(audioManager, device);
                  router.communicationDeviceSet = true;
                  connectedCallback.invoke();
                  return;
                }
              }
              router.communicationDeviceSet = true;
              connectedCallback.invoke();
              return;
            }
            // Before API 31, SCO is started only if it is not already on, so an active SCO link is
            // not restarted.
            if (!audioManager.isBluetoothScoOn()) {
              audioManager.startBluetoothSco();
            }
          }
          return;
        }
      }
      connectedCallback.invoke();
      return;
    }
    callback.invoke();
  }

  /**
   * Does nothing on the device side when no router exists, so calling it twice is harmless. Each
   * listener is released only if it was registered, because unregisterReceiver throws
   * IllegalArgumentException for a receiver that is not registered. Clearing secondary lets the
   * next startAudioRouting build a fresh router.
   */
  public void stopAudioRouting() {
    routing.AudioRouter router = (routing.AudioRouter) this.secondary;
    if (router != null) {
      AudioManager audioManager = router.audioManager;
      // API 31 and above clears the communication device; older versions stop SCO only if it is
      // on.
      if (Build.VERSION.SDK_INT >= 31) {
        audioManager.clearCommunicationDevice();
      } else if (audioManager.isBluetoothScoOn()) {
        audioManager.stopBluetoothSco();
      }
      callbacks.DeviceCallback deviceCallback = router.deviceCallback;
      if (deviceCallback != null) {
        audioManager.unregisterAudioDeviceCallback(deviceCallback);
        router.deviceCallback = null;
      }
      router.listener = null;
      router.communicationDeviceSet = false;
      if (router.receiverRegistered) {
        router.context.unregisterReceiver(router);
        router.receiverRegistered = false;
      }
    }
    this.secondary = null;
  }

  /**
   * Stores the same bridge object into primary.n0.a and secondary.m0.a, so both controllers see
   * the same value.
   */
  @Override
  public void c(io.flutter.view.l_2 bridge) {
    ((io.flutter.plugin.platform.q) this.primary).n0.a = bridge;
    ((io.flutter.plugin.platform.p_2) this.secondary).m0.a = bridge;
  }

  /**
   * Writes the flag into w0 of the object reached through primary.B0.Y.
   */
  @Override
  public void setAccessibilityEnabled(boolean enabled) {
    ((io.flutter.plugin.platform.q) ((io.flutter.plugin.platform.q) this.primary).B0.Y).w0 = enabled;
  }

  /**
   * Secondary holds the camera's zoom Range; its bounds are Comparable, so they are cast to Number
   * to get a float.
   */
  @Override
  public float getMaxZoomRatio() {
    Comparable upper = ((Range) this.secondary).getUpper();
    return ((Number) upper).floatValue();
  }

  @Override
  public float getMinZoomRatio() {
    Comparable lower = ((Range) this.secondary).getLower();
    return ((Number) lower).floatValue();
  }

  /**
   * Derives a new log context from primary with the code written in and stores it back, so later
   * logs carry this code. Then it sends the event with that context. Every billing log method
   * catches Throwable and only writes a log line, so a logging failure never reaches the billing
   * flow.
   */
  public void logBillingResponseCode(i1_2 event, int code) {
    try {
      com.google.android.gms.internal.play_billing.x0_2 builder = (r1_2) ((s1_2) this.primary).g();
      builder.c();
      s1_2.p((s1_2) builder.Y, code);
      this.primary = (s1_2) builder.a();
      logBillingEvent(event);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * The code is kept in primary as above, but millis is added only to the copy that is sent. A
   * millis of 0 means the field is left out.
   */
  public void logBillingResponseWithLatency(i1_2 event, int code, long millis) {
    try {
      com.google.android.gms.internal.play_billing.x0_2 builder = (r1_2) ((s1_2) this.primary).g();
      builder.c();
      s1_2.p((s1_2) builder.Y, code);
      s1_2 logContext = (s1_2) builder.a();
      this.primary = logContext;
      // Millis is built on a copy and not stored, so a later logBillingEvent does not repeat this
      // latency value.
      if (millis != 0L) {
        com.google.android.gms.internal.play_billing.x0_2 millisBuilder = (r1_2) logContext.g();
        millisBuilder.c();
        s1_2.r((s1_2) millisBuilder.Y, millis);
        logContext = (s1_2) millisBuilder.a();
      }
      sendBillingLog(event, logContext);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Combines the two patterns: the code is stored in primary, the flag is written into a rebuilt
   * copy of the event's details, and millis goes only on the context copy that is sent.
   */
  public void logPurchaseEventWithCode(i1_2 event, int code, long millis, boolean flag) {
    try {
      com.google.android.gms.internal.play_billing.x0_2 contextBuilder = (r1_2) ((s1_2) this.primary).g();
      contextBuilder.c();
      s1_2.p((s1_2) contextBuilder.Y, code);
      this.primary = (s1_2) contextBuilder.a();
      com.google.android.gms.internal.play_billing.x0_2 eventBuilder = (h1_2) event.g();
      com.google.android.gms.internal.play_billing.x0_2 detailsBuilder = (x1_2) event.o().g();
      detailsBuilder.c();
      z1_2.n((z1_2) detailsBuilder.Y, flag);
      eventBuilder.c();
      i1_2.s((i1_2) eventBuilder.Y, (z1_2) detailsBuilder.a());
      i1_2 updatedEvent = (i1_2) eventBuilder.a();
      s1_2 logContext;
      // Reads primary after it was replaced above, so the code just stored is part of what gets
      // sent.
      if (millis == 0L) {
        logContext = (s1_2) this.primary;
      } else {
        com.google.android.gms.internal.play_billing.x0_2 millisBuilder = (r1_2) ((s1_2) this.primary).g();
        millisBuilder.c();
        s1_2.r((s1_2) millisBuilder.Y, millis);
        logContext = (s1_2) millisBuilder.a();
      }
      sendBillingLog(updatedEvent, logContext);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Like logPurchaseEventWithCode, but without changing the stored context. The stored context is
   * sent as is when millis is 0.
   */
  public void logPurchaseEvent(i1_2 event, long millis, boolean flag) {
    try {
      com.google.android.gms.internal.play_billing.x0_2 eventBuilder = (h1_2) event.g();
      com.google.android.gms.internal.play_billing.x0_2 detailsBuilder = (x1_2) event.o().g();
      detailsBuilder.c();
      z1_2.n((z1_2) detailsBuilder.Y, flag);
      eventBuilder.c();
      i1_2.s((i1_2) eventBuilder.Y, (z1_2) detailsBuilder.a());
      i1_2 updatedEvent = (i1_2) eventBuilder.a();
      s1_2 logContext;
      if (millis == 0L) {
        logContext = (s1_2) this.primary;
      } else {
        com.google.android.gms.internal.play_billing.x0_2 millisBuilder = (r1_2) ((s1_2) this.primary).g();
        millisBuilder.c();
        s1_2.r((s1_2) millisBuilder.Y, millis);
        logContext = (s1_2) millisBuilder.a();
      }
      sendBillingLog(updatedEvent, logContext);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * The subscription form of logPurchaseEvent. The event type differs, so it is sent through
   * sendBillingSubscriptionLog.
   */
  public void logSubscriptionEvent(k1_2 event, long millis, boolean flag) {
    try {
      com.google.android.gms.internal.play_billing.x0_2 eventBuilder = (j1_2) event.g();
      com.google.android.gms.internal.play_billing.x0_2 detailsBuilder = (x1_2) event.n().g();
      detailsBuilder.c();
      z1_2.n((z1_2) detailsBuilder.Y, flag);
      eventBuilder.c();
      k1_2.q((k1_2) eventBuilder.Y, (z1_2) detailsBuilder.a());
      k1_2 updatedEvent = (k1_2) eventBuilder.a();
      s1_2 logContext;
      if (millis == 0L) {
        logContext = (s1_2) this.primary;
      } else {
        com.google.android.gms.internal.play_billing.x0_2 millisBuilder = (r1_2) ((s1_2) this.primary).g();
        millisBuilder.c();
        s1_2.r((s1_2) millisBuilder.Y, millis);
        logContext = (s1_2) millisBuilder.a();
      }
      sendBillingSubscriptionLog(updatedEvent, logContext);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Wraps the status event in a log record built from the stored context and sends it through the
   * transport in secondary.
   */
  public void logStatusEvent(o1_2 statusEvent) {
    try {
      A1_2 builder = B1_2.t();
      builder.d((s1_2) this.primary);
      builder.c();
      B1_2.p((B1_2) builder.Y, statusEvent);
      B1_2 build = (B1_2) builder.a();
      ((logging.LogTransport) this.secondary).send(build);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Same as logStatusEvent but for custom events. The transport is read before the record is
   * built.
   */
  public void logCustomEvent(E1_2 customEvent) {
    try {
      logging.LogTransport logTransport = (logging.LogTransport) this.secondary;
      A1_2 builder = B1_2.t();
      builder.d((s1_2) this.primary);
      builder.c();
      B1_2.r((B1_2) builder.Y, customEvent);
      logTransport.send((B1_2) builder.a());
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * A null event is skipped without logging. Otherwise the event is sent with the given context,
   * not the stored one.
   */
  public void sendBillingSubscriptionLog(k1_2 event, s1_2 logContext) {
    if (event == null) {
      return;
    }
    try {
      A1_2 builder = B1_2.t();
      builder.d(logContext);
      builder.c();
      B1_2.o((B1_2) builder.Y, event);
      ((logging.LogTransport) this.secondary).send((B1_2) builder.a());
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Primary must hold a Handler; when it is null the video size is dropped without posting a task.
   */
  public void postTask(androidx.media3.common.VideoSize videoSize) {
    Handler handler = (Handler) this.primary;
    if (handler != null) {
      handler.post(new runnables.PostedTask(this, 7, videoSize));
    }
  }

  /**
   * Sends the event with the stored context unchanged.
   */
  public void logBillingEvent(i1_2 event) {
    try {
      sendBillingLog(event, (s1_2) this.primary);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * The shared sender for purchase-type events. It returns silently on a null event and takes its
   * context from the caller, so callers can pass either the stored context or a copy with millis
   * added.
   */
  public void sendBillingLog(i1_2 event, s1_2 logContext) {
    if (event == null) {
      return;
    }
    try {
      A1_2 builder = B1_2.t();
      builder.d(logContext);
      builder.c();
      B1_2.n((B1_2) builder.Y, event);
      B1_2 build = (B1_2) builder.a();
      ((logging.LogTransport) this.secondary).send(build);
    } catch (Throwable th) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * A null event is ignored. Otherwise it is sent with the stored context, like logStatusEvent.
   */
  public void logAppEvent(F1_2 appQuality) {
    if (appQuality == null) {
      return;
    }
    try {
      A1_2 builder = B1_2.t();
      builder.d((s1_2) this.primary);
      builder.c();
      B1_2.s((B1_2) builder.Y, appQuality);
      ((logging.LogTransport) this.secondary).send((B1_2) builder.a());
    } catch (Throwable ex) {
      com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", ex);
    }
  }

  /**
   * Route to the secondary controller when its k lookup finds the id (then to its v0), otherwise
   * to primary.B0. Several methods below follow the same routing.
   */
  @Override
  public void disposeView(int viewId) {
    io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.secondary;
    if (controller.k(viewId) != null) {
      controller.v0.q(viewId);
      return;
    }
    ((io.flutter.plugin.platform.q) this.primary).B0.q(viewId);
  }

  @Override
  public void setMethodChannel(messaging.EventSink sink) {
    this.primary = sink;
  }

  /**
   * The factory is looked up by view type in the registry reached through secondary.v0.Y.X. An
   * unregistered type throws before anything is created. Creation parameters are decoded only when
   * present, otherwise the factory gets null. A view whose getView() is null is rejected. The view
   * gets the requested layout direction and is stored under its id in n0.
   */
  @Override
  public void createPlatformView(channels.CreationRequest request) {
    io.flutter.plugin.platform.p_2 controller =
        (io.flutter.plugin.platform.p_2) ((io.flutter.plugin.platform.p_2) this.secondary).v0.Y;
    io.flutter.plugin.platform.m_2 viewRegistry = controller.X;
    String viewType = request.viewType;
    int viewId = request.viewId;
    helpers.ViewFactory factory = (helpers.ViewFactory) ((HashMap) viewRegistry.Y).get(viewType);
    if (factory == null) {
      throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
    }
    ByteBuffer params = request.params;
    Object createArgs = params != null ? messaging.MessageCodec.INSTANCE.decode(params) : null;
    io.flutter.plugin.platform.f_2 platformView = factory.create(controller.Z, viewId, createArgs);
    View view = platformView.getView();
    if (view == null) {
      throw new IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.");
    }
    view.setLayoutDirection(request.direction);
    controller.n0.put(viewId, platformView);
  }

  /**
   * The id is looked up on the secondary controller first and then on primary, so the secondary
   * controller wins when both know the id.
   */
  @Override
  public View k(int viewId) {
    io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.secondary;
    if (controller.k(viewId) != null) {
      return controller.k(viewId);
    }
    return ((io.flutter.plugin.platform.q) this.primary).k(viewId);
  }

  @Override
  public void onViewDisposed(int viewId) {
    io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.secondary;
    if (controller.k(viewId) != null) {
      controller.v0.l(viewId);
      return;
    }
    ((io.flutter.plugin.platform.q) this.primary).B0.l(viewId);
  }

  /**
   * Calls m() on primary first, then on secondary.
   */
  @Override
  public void m() {
    ((io.flutter.plugin.platform.q) this.primary).m();
    ((io.flutter.plugin.platform.p_2) this.secondary).m();
  }

  /**
   * Returns false when the secondary controller has no FlutterJNI attached.
   */
  @Override
  public boolean isSurfaceControlEnabled() {
    FlutterJNI flutterJNI = ((io.flutter.plugin.platform.p_2) this.secondary).j0;
    return flutterJNI != null ? flutterJNI.IsSurfaceControlEnabled() : false;
  }

  /**
   * Handles the permission channel. Primary holds the context and secondary the permission
   * manager. Status replies use the boxed 0, 1 and 2 declared below, and anything not matched by
   * the switch gets notImplemented.
   */
  @Override
  public void onMethodCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
    Context context = (Context) this.primary;
    Integer two = 2;
    Integer one = 1;
    permissions.PermissionManager permissionManager = (permissions.PermissionManager) this.secondary;
    Integer zero = 0;
    String method = call.method;
    Object arguments = call.arguments;
    switch (method) {
      case "checkServiceStatus":
        {
          // The argument arrives as any object and is parsed from its string form, so a
          // non-numeric value throws NumberFormatException.
          int permission = Integer.parseInt(arguments.toString());
          if (context == null) {
            Log.d("permissions_handler", "Context cannot be null.");
            result
                .error("PermissionHandler.ServiceManager", "Android context cannot be null.", null);
            break;
          }
          // Codes 3, 4 and 5 skip this branch and go to the location check below. Code 21 reports
          // the Bluetooth adapter state, and code 8 goes through the telephony checks.
          if (permission != 3 && permission != 4 && permission != 5) {
            if (permission == 21) {
              Integer bluetoothStatus =
                  ((BluetoothManager) context.getSystemService("bluetooth")).getAdapter().isEnabled() ? 1 : 0;
              result.success(bluetoothStatus);
              break;
            }
            if (permission == 8) {
              PackageManager packageManager = context.getPackageManager();
              if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                result.success(two);
                break;
              }
              TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
              // Without a phone radio, or with no activity able to handle a call intent, the reply
              // is 2. With both present, a SIM state other than SIM_STATE_READY (5) gives 0 and a
              // ready SIM gives 1.
              if (telephonyManager != null && telephonyManager.getPhoneType() != 0) {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:123123"));
                // API 33 and above needs the ResolveInfoFlags overload; older versions use the
                // int-flags form.
                if ((Build.VERSION.SDK_INT >= 33
                        ? packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
                        : packageManager.queryIntentActivities(intent, 0))
                    .isEmpty()) {
                  result.success(two);
                  break;
                }
                if (telephonyManager.getSimState() != 5) {
                  result.success(zero);
                  break;
                }
                result.success(one);
                break;
              }
              result.success(two);
              break;
            }
            // Code 16 is always answered 1, and codes not handled above are answered 2.
            if (permission == 16) {
              result.success(one);
              break;
            }
            result.success(two);
            break;
          }
          int locationEnabled;
          // API 28 and above asks LocationManager directly. Older versions read the location_mode
          // secure setting, where any nonzero value counts as enabled and a missing setting counts
          // as disabled.
          if (Build.VERSION.SDK_INT >= 28) {
            LocationManager locationManager = context.getSystemService(LocationManager.class);
            if (locationManager != null) {
              locationEnabled = locationManager.isLocationEnabled() ? 1 : 0;
            } else {
              locationEnabled = 0;
            }
          } else {
            try {
              if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0) {
                locationEnabled = 1;
              } else {
                locationEnabled = 0;
              }
            } catch (Settings.SettingNotFoundException e) {
              e.printStackTrace();
              locationEnabled = 0;
            }
          }
          Integer locationStatus = locationEnabled;
          result.success(locationStatus);
          break;
        }
      // Needs a live Activity. A code with no Android permission names (null) and one whose names
      // are all missing from the manifest (empty list) both answer false. Otherwise only the first
      // name decides the rationale answer.
      case "shouldShowRequestPermissionRationale":
        {
          int permission = Integer.parseInt(arguments.toString());
          Activity activity = permissionManager.activity;
          if (activity == null) {
            Log.d("permissions_handler", "Unable to detect current Activity.");
            result
                .error(
                    "PermissionHandler.PermissionManager",
                    "Unable to detect current Android Activity.",
                    null);
            return;
          }
          ArrayList names = PermissionNames.forGroup(activity, permission);
          if (names == null) {
            Log.d("permissions_handler", "No android specific permissions needed for: " + permission);
            result.success(Boolean.FALSE);
            return;
          }
          if (names.isEmpty()) {
            Log.d(
                "permissions_handler",
                "No permissions found in manifest for: " + permission + " no need to show request rationale");
            result.success(Boolean.FALSE);
            return;
          }
          Boolean shouldShow = ActivityPermissions.shouldShowRationale(permissionManager.activity, (String) names.get(0));
          result.success(shouldShow);
          return;
        }
      case "checkPermissionStatus":
        {
          // Delegates directly to the permission manager and sends back its integer status.
          Integer status = permissionManager.checkStatus(Integer.parseInt(arguments.toString()));
          result.success(status);
          return;
        }
      // Opens this app's details screen in the system settings, as a new task that is kept out of
      // history and recents. Any exception while starting it is answered false, not sent as an
      // error.
      case "openAppSettings":
        if (context == null) {
          Log.d("permissions_handler", "Context cannot be null.");
          result
              .error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null);
          break;
        }
        try {
          Intent intent = new Intent();
          intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          intent.addCategory("android.intent.category.DEFAULT");
          String packageName = context.getPackageName();
          Uri uriBuild = Uri.parse("package:" + packageName);
          intent.setData(uriBuild);
          int launchFlag = Intent.FLAG_ACTIVITY_NEW_TASK;
          intent.addFlags(launchFlag);
          launchFlag = Intent.FLAG_ACTIVITY_NO_HISTORY;
          intent.addFlags(launchFlag);
          launchFlag = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
          intent.addFlags(launchFlag);
          context.startActivity(intent);
          result.success(Boolean.TRUE);
          break;
        } catch (Exception e) {
          result.success(Boolean.FALSE);
          break;
        }
      // Only one request may run at a time, and a positive pendingRequests means an earlier one is
      // still waiting. Each code is then answered at once, sent to a settings screen, or added to
      // the runtime dialog batch, and pendingRequests counts the names awaiting the dialog.
      case "requestPermissions":
        {
          List requested = (List) arguments;
          io.flutter.plugin.common.MethodChannel.Result channelResult = result;
          channels.ReplyHolder reply = new channels.ReplyHolder(channelResult);
          if (permissionManager.pendingRequests > 0) {
            channelResult.error(
                "PermissionHandler.PermissionManager",
                "A request for permissions is already running, please wait for it to finish"
                    + " before doing another request (note that you can request multiple permissions"
                    + " at the same time).",
                null);
            return;
          }
          if (permissionManager.activity == null) {
            Log.d("permissions_handler", "Unable to detect current Activity.");
            channelResult.error(
                "PermissionHandler.PermissionManager",
                "Unable to detect current Android Activity.",
                null);
            return;
          }
          // The reply and a fresh results map are stored on the manager before any request starts,
          // so results from this call cannot mix with earlier ones.
          permissionManager.pendingResult = reply;
          permissionManager.requestResults = new HashMap<>();
          permissionManager.pendingRequests = 0;
          ArrayList namesToRequest = new ArrayList();
          for (Integer permission : (List<Integer>) requested) {
            // Codes already granted (status 1) are answered 1 without a request. containsKey keeps
            // the first answer for a code repeated in the list.
            if (permissionManager.checkStatus(permission.intValue()) == 1) {
              if (!permissionManager.requestResults.containsKey(permission)) {
                permissionManager.requestResults.put(permission, one);
              }
            } else {
              ArrayList names = PermissionNames.forGroup(permissionManager.activity, permission);
              // Codes with no permission names in the manifest are answered 0, except code 22
              // below API 30, which is answered 2.
              if (names == null || names.isEmpty()) {
                if (!permissionManager.requestResults.containsKey(permission)) {
                  permissionManager.requestResults.put(permission, zero);
                  if (permission.intValue() == 22 && Build.VERSION.SDK_INT < 30) {
                    permissionManager.requestResults.put(permission, two);
                  } else {
                    permissionManager.requestResults.put(permission, zero);
                  }
                }
              } else {
                int sdkInt = Build.VERSION.SDK_INT;
                // These codes open a dedicated system settings screen with their own request code
                // instead of the runtime dialog. Codes 22, 24 and 34 do so only from the API level
                // in their condition and otherwise fall through to the later branches.
                if (permission.intValue() == 16) {
                  permissionManager.launchSettings(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                } else if (sdkInt >= 30 && permission.intValue() == 22) {
                  permissionManager.launchSettings(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                } else if (permission.intValue() == 23) {
                  permissionManager.launchSettings(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                } else if (sdkInt >= 26 && permission.intValue() == 24) {
                  permissionManager.launchSettings(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                } else if (permission.intValue() == 27) {
                  permissionManager.launchSettings(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                } else if (sdkInt >= 31 && permission.intValue() == 34) {
                  permissionManager.launchSettings(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                } else if (permission.intValue() != 37 && permission.intValue() != 0) {
                  namesToRequest.addAll(names);
                  permissionManager.pendingRequests = names.size() + permissionManager.pendingRequests;
                } else if (permissionManager.canRequestCalendar()) {
                  namesToRequest.add("android.permission.WRITE_CALENDAR");
                  namesToRequest.add("android.permission.READ_CALENDAR");
                  permissionManager.pendingRequests += 2;
                } else {
                  permissionManager.requestResults.put(permission, zero);
                }
              }
            }
          }
          // The whole batch goes to one runtime dialog with request code 24, and nothing is
          // requested when the batch is empty.
          if (namesToRequest.size() > 0) {
            String[] permissionNames = (String[]) namesToRequest.toArray(new String[0]);
            ActivityPermissions.requestPermissions(permissionManager.activity, permissionNames, 24);
          }
          channels.ReplyHolder pending = permissionManager.pendingResult;
          // With pendingRequests still 0, for example when every code was already granted, the
          // collected results are returned at once. Otherwise this call returns without answering
          // and leaves the reply in pendingResult.
          if (pending != null && permissionManager.pendingRequests == 0) {
            HashMap requestResults = permissionManager.requestResults;
            pending.result.success(requestResults);
            return;
          }
          break;
        }
      default:
        result.notImplemented();
        return;
    }
  }

  /**
   * Loads through the parser held in primary. When secondary holds a non-empty list, a copy of the
   * manifest is made from that list. A null or empty list returns the manifest unchanged.
   */
  @Override
  public manifests.FilterableManifest loadWithInterceptors(Uri uri, sources.SourceInputStream inputStream)
      throws IOException {
    manifests.FilterableManifest manifest =
        ((parsing.ManifestParser) this.primary).loadWithInterceptors(uri, inputStream);
    List list = (List) this.secondary;
    if (list != null) {
      if (!list.isEmpty()) {
        return (manifests.FilterableManifest) manifest.copy(list);
      }
    }
    return manifest;
  }

  @Override
  public void dispatchIntPair(int id, int value) {
    io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.secondary;
    if (controller.k(id) != null) {
      controller.v0.e(id, value);
    } else {
      ((io.flutter.plugin.platform.q) this.primary).B0.e(id, value);
    }
  }

  /**
   * Returns false for ids the secondary controller knows, without asking primary.
   */
  @Override
  public boolean f(int viewId) {
    io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.secondary;
    if (controller.k(viewId) != null) {
      return false;
    }
    return ((io.flutter.plugin.platform.q) this.primary).f(viewId);
  }

  @Override
  public void dispatchTouch(channels.TouchEvent event) {
    io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.secondary;
    if (controller.k(event.viewId) != null) {
      controller.v0.h(event);
    } else {
      ((io.flutter.plugin.platform.q) this.primary).B0.h(event);
    }
  }

  /**
   * Create requests always go to primary.B0, whatever the secondary controller holds.
   */
  @Override
  public void forwardViewCreateRequest(channels.CreationRequest request) {
    ((io.flutter.plugin.platform.q) this.primary).B0.o(request);
  }

  @Override
  public long getViewId(channels.CreationRequest request) {
    return ((io.flutter.plugin.platform.q) this.primary).B0.i(request);
  }

  /**
   * Requests for views owned by the secondary controller are dropped here without answering the
   * reply.
   */
  @Override
  public void forwardViewEvent(channels.ResizeRequest request, channels.ReplyHolder reply) {
    if (((io.flutter.plugin.platform.p_2) this.secondary).k(request.viewId) != null) {
      return;
    }
    ((io.flutter.plugin.platform.q) this.primary).B0.n(request, reply);
  }

  /**
   * Like forwardViewEvent, ids known to the secondary controller are ignored and only primary.B0
   * receives the offset.
   */
  @Override
  public void onPointerMove(int viewId, double dx, double dy) {
    if (((io.flutter.plugin.platform.p_2) this.secondary).k(viewId) != null) {
      return;
    }
    ((io.flutter.plugin.platform.q) this.primary).B0.d(viewId, dx, dy);
  }

  /**
   * Reads the sensor's active array size from the camera metadata. A missing value fails
   * checkNotNull instead of returning null.
   */
  @Override
  public Rect getActiveArraySize() {
    metadata.CameraMetadata characteristics = ((camera.CameraInfo) this.primary).metadata;
    CameraCharacteristics.Key<Rect> arraySizeKey = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
    Object value = ((CharacteristicsAccessor) characteristics).get(arraySizeKey);
    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    return (Rect) value;
  }

  /**
   * Both parts must be set first: primary by setKeySize and secondary by whatever stores the
   * variant. Each missing part gets its own error message.
   */
  public aes.KeyParameters buildVariant() throws GeneralSecurityException {
    Integer keySize = (Integer) this.primary;
    if (keySize == null) {
      throw new GeneralSecurityException("Key size is not set");
    }
    if ((aes.Variant) this.secondary == null) {
      throw new GeneralSecurityException("Variant is not set");
    }
    return new aes.KeyParameters(keySize, (aes.Variant) this.secondary);
  }

  public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
    // Only 16 or 32 are stored; for example, 24 throws InvalidAlgorithmParameterException and
    // leaves any earlier size in place.
    if (keySize == 16 || keySize == 32) {
      this.primary = keySize;
    } else {
      throw new InvalidAlgorithmParameterException(
            String.format(
                "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                keySize));
    }
  }

  /**
   * Only the keyset role (variant 26) has a custom description. It rebuilds the proto each time,
   * so serialization errors surface unchecked here.
   */
  @Override
  public String toString() {
    switch (this.variant) {
      case 26:
        return keyset.KeysetInfo.describe(toKeysetProto()).toString();
      default:
        return super.toString();
    }
  }

  /**
   * Resets the zoom ratio, and on API 34 and above also the settings-override key, at default
   * priority.
   */
  @Override
  public async.PendingResult createZoomRequest(RequestControl requestControl) {
    CaptureRequest.Key[] keys = new CaptureRequest.Key[1];
    keys[0] = CaptureRequest.CONTROL_ZOOM_RATIO;
    ArrayList keyList = kotlin.collections.CollectionsKt.arrayListOf(keys);
    if (Build.VERSION.SDK_INT >= 34) {
      CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
      keyList.add(key);
    }
    camera.Priority priority = camera.Priority.DEFAULT;
    return requestControl.resetParameters(keyList, priority);
  }

  /**
   * The ratio must lie within the range in secondary, bounds included. With a range of 1.0 to 8.0,
   * 8.0 passes while 0.5 throws. NaN fails both comparisons and throws too. On API 34 and above,
   * if the camera lists 1 among its available settings overrides, CONTROL_SETTINGS_OVERRIDE is set
   * to 1 in the same request.
   */
  @Override
  public async.PendingResult createZoomRequestFor(float zoomRatio, RequestControl requestControl) {
    float minZoomRatio = this.getMinZoomRatio();
    if (!(zoomRatio <= this.getMaxZoomRatio()) || !(minZoomRatio <= zoomRatio)) {
      throw new IllegalArgumentException(
          "Failed requirement.");
    }
    kotlin.Pair[] pairArr = new kotlin.Pair[1];
    CaptureRequest.Key<Float> key = CaptureRequest.CONTROL_ZOOM_RATIO;
    pairArr[0] = new kotlin.Pair(key, Float.valueOf(zoomRatio));
    LinkedHashMap valuesMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairArr.length));
    kotlin.collections.MapsKt.putAll(valuesMap, pairArr);
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 34) {
      metadata.CameraMetadata characteristics = ((camera.CameraInfo) this.primary).metadata;
      if (sdkInt >= 34) {
        CameraCharacteristics.Key overridesKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
        int[] overrides = (int[]) ((CharacteristicsAccessor) characteristics).get(overridesKey);
        if (overrides != null && kotlin.collections.ArraysKt.contains(overrides, 1)) {
          valuesMap.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
        }
      }
    }
    return RequestControl.setParameters(requestControl, valuesMap);
  }
}
