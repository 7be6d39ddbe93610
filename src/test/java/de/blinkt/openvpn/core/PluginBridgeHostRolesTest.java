/*
 * Exercises PluginBridge in host-side roles. These are the permissions method channel,
 * secure-storage preferences and biometric results, audio routing, MainActivity's platform views,
 * font and video-size callbacks, manifest filtering by keys, and constructors without methods.
 * Every callback and reply is appended to seen, so the tests check both what arrives and in what
 * order. Work posted to the main looper runs only when idle() drains it, which lets the tests
 * check state both before and after delivery.
 */
package de.blinkt.openvpn.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.biometrics.BiometricPrompt;
import android.location.LocationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import consulting.pesch.iptv_player.MainActivity;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.platform.q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PluginBridgeHostRolesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Encodes the call with the standard method codec and dispatches it on the permissions
     * channel. A null reply is recorded as notImplemented, a success as its decoded value and an
     * error as its code.
     */
    private void call(host.HostMessenger messenger, String method, Object arguments) {
        messenger.dispatch("permissions", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            try {
                seen.add(reply == null ? "notImplemented" : StandardMethodCodec.INSTANCE.decodeEnvelope(reply));
            } catch (FlutterException e) {
                seen.add(e.code);
            }
        });
    }

    @Test
    public void permissionsChannel() {
        String camera = Manifest.permission.CAMERA;
        // The manifest requests only CAMERA and REQUEST_INSTALL_PACKAGES, and location is switched
        // on, which are the inputs the status answers below depend on.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
                new String[] {camera, Manifest.permission.REQUEST_INSTALL_PACKAGES};
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        permissions.PermissionManager manager = new permissions.PermissionManager(app);
        host.HostMessenger messenger = new host.HostMessenger();
        new MethodChannel(messenger, "permissions").setMethodCallHandler(new PluginBridge(app, new helpers.Action(0), manager, new helpers.Action(1)));

        call(messenger, "checkServiceStatus", 3);
        call(messenger, "checkServiceStatus", 16);
        call(messenger, "checkServiceStatus", 30);
        call(messenger, "checkPermissionStatus", 1);
        call(messenger, "shouldShowRequestPermissionRationale", 1);
        call(messenger, "nothing", null);
        // Expected: service status 1 for 3 and 16 and 2 for 30, and permission status 0 for 1. The
        // rationale call fails with the PermissionHandler.PermissionManager code because no
        // activity is set yet, and an unknown method is not implemented.
        assertEquals(Arrays.asList(1, 1, 2, 0, "PermissionHandler.PermissionManager", "notImplemented"), seen);

        seen.clear();
        manager.activity = activity;
        // With an activity set, the rationale call returns false.
        call(messenger, "shouldShowRequestPermissionRationale", 1);
        // The request for 20, 1 and 24 asks the system only for CAMERA, under request code 24. A
        // second request made while the first is unfinished is answered with the error code.
        call(messenger, "requestPermissions", Arrays.asList(20, 1, 24));
        call(messenger, "requestPermissions", Arrays.asList(1));
        assertEquals(Arrays.asList(false, "PermissionHandler.PermissionManager"), seen);
        assertEquals(24, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {camera}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The first activity started for a result is skipped, and the second is expected to carry
        // request code 212.
        shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(212, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // The permission result alone does not answer the request, so seen still has two entries.
        // Only after the activity result for 212 is the map added, with 20 and 1 mapped to 1 and
        // 24 to 0.
        manager.onRequestPermissionsResult(24, new String[] {camera}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(2, seen.size());
        manager.onActivityResult(212, Activity.RESULT_OK, null);
        assertEquals(Map.of(20, 1, 1, 1, 24, 0), seen.get(2));
    }

    @Test
    public void secureStorage() throws Exception {
        PluginBridge files = new PluginBridge(app, "box");
        // getSharedPreferences returns the same instance for a name within a process, so
        // assertSame shows which preference names the bridge opened: the box-specific one and the
        // one without a suffix.
        assertSame(app.getSharedPreferences("FlutterSecureStorageConfiguration:box", 0), files.primary);
        assertSame(app.getSharedPreferences("FlutterSecureStorageConfiguration", 0), files.secondary);

        webview.callbacks.ResultCallback callback = new webview.callbacks.ResultCallback() {
            public void onSuccess(Object result) { seen.add("ok " + result); }
            public void onError(Exception error) { seen.add(error.getMessage()); }
        };
        // The storage factory receives the cipher from the prompt result, and here it returns the
        // cipher's algorithm name.
        storage.AuthenticatedStorage box = new storage.AuthenticatedStorage(app, (context, cipher) -> cipher.getAlgorithm());
        BiometricPrompt.AuthenticationResult result = new BiometricPrompt.AuthenticationResult(
                new BiometricPrompt.CryptoObject(Cipher.getInstance("AES/GCM/NoPadding")), 2);
        // On success the box keeps the factory's result and the callback gets null. A throwing
        // factory reports the exception message, and onError passes on the error's message.
        new PluginBridge(callback, box, 0, false).onSuccess(result);
        assertEquals("AES/GCM/NoPadding", box.storageCipher);
        storage.AuthenticatedStorage broken = new storage.AuthenticatedStorage(app, (context, cipher) -> { throw new IllegalStateException("no key"); });
        new PluginBridge(callback, broken, 0, false).onSuccess(result);
        new PluginBridge(callback, box, 0, false).onError(new Exception("cancelled"));
        assertEquals(Arrays.asList("ok null", "no key", "cancelled"), seen);
    }

    @Test
    public void audioRouting() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        AudioDeviceInfo sco = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build();
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // The builder's ports have no role; routing keeps source devices only.
        ReflectionHelpers.setField(ReflectionHelpers.getField(sco, "mPort"), "mRole", AudioPort.ROLE_SOURCE);
        functions.Callback done = () -> seen.add("done");
        PluginBridge bridge = new PluginBridge(app);

        // Routing switched off, or a speaker that is not a source device, finishes at once: done
        // runs for each call and no router is kept.
        bridge.startAudioRouting(new audio.AudioSettings(false, null), done);
        bridge.startAudioRouting(new audio.AudioSettings(true, speaker), done);
        assertEquals(2, seen.size());
        assertNull(bridge.secondary);

        shadowOf(audio).setInputDevices(Arrays.asList(sco));
        shadowOf(audio).setIsBluetoothScoAvailableOffCall(true);
        shadowOf(audio).setAvailableCommunicationDevices(Arrays.asList(speaker, sco));
        // sco is both an input and a communication device, so a router is kept. It registers a
        // receiver and sets sco as the communication device, and done runs once more, making 3.
        bridge.startAudioRouting(new audio.AudioSettings(true, sco), done);
        routing.AudioRouter router = (routing.AudioRouter) bridge.secondary;
        assertEquals(3, seen.size());
        assertTrue(router.receiverRegistered);
        assertTrue(router.communicationDeviceSet);
        assertSame(sco, audio.getCommunicationDevice());

        // idle() delivers the connected SCO state. After the following call with no device, seen
        // has grown by two, to 5.
        app.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
        idle();
        bridge.startAudioRouting(new audio.AudioSettings(true, null), done);
        assertEquals(5, seen.size());

        // Stopping drops the router, unregisters its receiver and clears the communication device.
        bridge.stopAudioRouting();
        assertNull(bridge.secondary);
        assertFalse(router.receiverRegistered);
        assertNull(audio.getCommunicationDevice());
    }

    @Test
    public void platformViewsOfTheStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PluginBridge views = activity.views;
        // Creation arguments are encoded with the standard message codec. The new view is attached
        // under the activity's root, and an unknown view type throws IllegalStateException.
        View view = activity.createPlatformView(1, "video", StandardMessageCodec.INSTANCE.encodeMessage(Map.of("url", "http://127.0.0.1/a.ts")));
        assertSame(view, views.k(1));
        assertSame(activity.root, view.getParent());
        assertThrows(IllegalStateException.class, () -> activity.createPlatformView(2, "none", null));

        q legacy = (q) views.primary;
        View other = new View(activity);
        // A view is put into views.primary's views map under id 5, beside the video view with id
        // 1.
        legacy.views.put(5, () -> other);
        assertFalse(views.f(1));
        assertTrue(views.f(5));
        // Moving by (3, 4) leaves view 1 untranslated and moves view 5 to a y translation of 4.
        views.onPointerMove(1, 3, 4);
        views.onPointerMove(5, 3, 4);
        assertEquals(0f, view.getTranslationX(), 0);
        assertEquals(4f, other.getTranslationY(), 0);
        channels.CreationRequest request = new channels.CreationRequest(6, "video", null, 0);
        // The create request for id 6 is expected to map to view id 2.
        views.forwardViewCreateRequest(request);
        assertEquals(2, views.getViewId(request));
        // Resizing view 5 to 10 by 20 sets its height to 20 and replies exactly once.
        views.forwardViewEvent(new channels.ResizeRequest(5, 10, 20), new channels.ReplyHolder(new U4.r_2(reply -> seen.add("resized"))));
        assertEquals(20, other.getLayoutParams().height);
        assertEquals(Arrays.asList("resized"), seen);

        // Surface control is read from the FlutterJNI on the activity's view controller: false
        // before one with the flag is set, then true.
        assertFalse(views.isSurfaceControlEnabled());
        (activity.viewController.j0 = new io.flutter.embedding.engine.FlutterJNI()).surfaceControlEnabled = true;
        assertTrue(views.isSurfaceControlEnabled());
        io.flutter.view.l_2 bridge = new io.flutter.view.l_2();
        views.c(bridge);
        views.setAccessibilityEnabled(true);
        assertSame(bridge, activity.viewController.m0.a);
        assertTrue(legacy.w0);
        views.m();
        assertNull(legacy.n0.a);

        // Disposing id 1 through the activity detaches the view and removes it, and disposeView
        // does the same for id 5.
        activity.disposePlatformView(1);
        assertNull(views.k(1));
        assertNull(view.getParent());
        views.disposeView(5);
        assertNull(views.k(5));
    }

    @Test
    public void fontResultAndVideoSize() {
        text.FontCallback fonts = new text.FontCallback() {
            public void onTypefaceRetrieved(Typeface typeface) { seen.add(typeface); }
            public void onTypefaceRequestFailed(int reason) { seen.add(reason); }
        };
        // Results are posted to the main-thread handler's executor, so nothing arrives until
        // idle(). After that the typeface and the failure reason -3 arrive in the order they were
        // sent.
        PluginBridge font = new PluginBridge(fonts, new executors.CallbackExecutor(new Handler(Looper.getMainLooper())), 0, false);
        font.onTypefaceResult(new fonts.TypefaceResult(Typeface.DEFAULT, 0));
        font.onTypefaceResult(new fonts.TypefaceResult(null, -3));
        assertTrue(seen.isEmpty());
        idle();
        assertEquals(Arrays.asList(Typeface.DEFAULT, -3), seen);

        androidx.media3.common.VideoSize size = new androidx.media3.common.VideoSize(640, 360, 1f);
        androidx.media3.common.Player.Listener listener = new androidx.media3.common.Player.Listener() {
            public void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) { seen.add(videoSize); }
        };
        // Both bridges post the same size, but seen gains it only once after idle(), so the bridge
        // with a null handler delivers nothing.
        new PluginBridge(new Handler(Looper.getMainLooper()), listener, 0, false).postTask(size);
        new PluginBridge(null, listener, 0, false).postTask(size);
        idle();
        assertEquals(Arrays.asList(Typeface.DEFAULT, -3, size), seen);
    }

    @Test
    public void manifestFilter() throws Exception {
        // seen.add returns true, so parsed returns copy and records the keys it was given.
        manifests.FilterableManifest copy = keys -> null;
        manifests.FilterableManifest parsed = keys -> seen.add(keys) ? copy : null;
        parsing.ManifestParser parser = (uri, in) -> parsed;
        Uri uri = Uri.parse("http://127.0.0.1/a.mpd");
        List<Object> keys = Arrays.asList("0:1");
        // With keys, the parsed manifest's copy for those keys is returned. An empty or null key
        // list returns the parsed manifest unchanged.
        assertSame(copy, new PluginBridge(parser, keys, 0, false).loadWithInterceptors(uri, null));
        assertEquals(Arrays.asList(keys), seen);
        assertSame(parsed, new PluginBridge(parser, new ArrayList<>(), 0, false).loadWithInterceptors(uri, null));
        assertSame(parsed, new PluginBridge(parser, null, 0, false).loadWithInterceptors(uri, null));
    }

    @Test
    public void constructorsWithoutMethods() {
        // These constructors are checked only for their wiring: default state, the input
        // delegate's target pointing back, handwriting off on the view, the cache's lock and a
        // Handler.
        assertTrue(PluginBridge.createDefault().secondary instanceof base.State);
        new PluginBridge(new callbacks.Receiver());
        View view = new View(app);
        channels.Delegate delegate = new channels.Delegate(0, null);
        PluginBridge input = new PluginBridge(view, app.getSystemService(InputMethodManager.class), delegate);
        assertSame(input, delegate.target);
        assertFalse(view.isAutoHandwritingEnabled());
        PluginBridge cache = (PluginBridge) new PluginBridge(new cache.CacheSource()).secondary;
        assertTrue(cache.primary instanceof ReentrantLock);
        assertTrue(new PluginBridge(17).secondary instanceof Handler);
    }
}
