/*
 * Tests BackendHandler, whose first constructor argument picks the action it performs on the
 * object passed with it. The upload tests run a local HttpServer through serve(): each request's
 * lowercased headers and gunzipped body go into shared fields that the test reads after the call,
 * and stop() shuts the server down after every test. Other tests cover the event store's cleanup,
 * metrics and scheduling with a test-controlled clock, a full upload through DeliveryRuntime, a
 * VPN method channel driven through HostMessenger, camera shutdown, and several listener and
 * callback adapters. Tests that check order record calls into lists and compare the whole sequence
 * at the end.
 */
package transport.cct;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.*;
import com.sun.net.httpserver.HttpServer;
import io.flutter.plugin.common.*;
import java.io.OutputStream;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class BackendHandlerTest {
    private HttpServer server;
    private String base;
    /**
     * Filled by the server thread; take and poll let the test thread block until a request has
     * arrived.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    /**
     * Only the first value of each header is kept, and a later request overwrites an earlier one.
     */
    private final Map<String, String> headers = new HashMap<>();

    private void serve() throws Exception {
        // Port 0 makes the system choose a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            // Every request body is read as gzip, matching the Content-Encoding the client is
            // expected to send.
            bodies.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes()));
            String path = ex.getRequestURI().getPath();
            // /moved answers 307 with a Location pointing to /ok, /busy answers 503, and every
            // other path answers 200 with a gzipped body whose wait value is the string "42".
            if (path.equals("/moved")) {
                ex.getResponseHeaders().add("Location", base + "/ok");
                ex.sendResponseHeaders(307, -1);
            } else if (path.equals("/busy")) {
                ex.sendResponseHeaders(503, -1);
            } else {
                ex.getResponseHeaders().add("Content-Encoding", "gzip");
                // A length of 0 sends a body of unknown length; the -1 used above sends no body at
                // all.
                ex.sendResponseHeaders(200, 0);
                try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
                    out.write("{\"nextRequestWaitMillis\":\"42\"}".getBytes());
                }
            }
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static C2.i batch(Object event) {
        return new C2.i(new ArrayList<>(List.of(Map.of("logSourceName", "S", "logEvent", List.of(event)))));
    }

    private BackendResponse post(String path, C2.i body) throws Exception {
        // A new handler is built for each post, so a change to base between calls takes effect.
        return new BackendHandler(0, new d_2(destination.Endpoint.DEFAULT)).sendRequest(new A3.a_2(new URL(base + path), body, "key"));
    }

    @Test
    public void sendRequestPostsGzipJsonAndReadsWait() throws Exception {
        serve();
        BackendResponse response = post("/ok", batch(Map.of("sourceExtension", new byte[] {1, 2})));
        assertEquals(200, response.code);
        // The wait value arrives as the JSON string "42" and is read as the number 42.
        assertEquals(42, response.nextRequestWaitMillis);
        JSONObject request = new JSONObject(bodies.take()).getJSONArray("logRequest").getJSONObject(0);
        assertEquals("S", request.getString("logSourceName"));
        // Byte arrays are sent in Base64: the bytes 1 and 2 become "AQI=".
        assertEquals("AQI=", request.getJSONArray("logEvent").getJSONObject(0).getString("sourceExtension"));
        assertEquals("gzip", headers.get("content-encoding"));
        assertEquals("application/json", headers.get("content-type"));
        assertEquals("key", headers.get("x-goog-api-key"));
    }

    @Test
    public void sendRequestErrorPaths() throws Exception {
        serve();
        BackendResponse moved = post("/moved", batch("e"));
        assertEquals(307, moved.code);
        // The redirect is not followed here; its target is returned in payload as a URL.
        assertEquals(new URL(base + "/ok"), moved.payload);
        assertEquals(503, post("/busy", batch("e")).code);
        // A plain Object event cannot be written as JSON and is reported as code 400.
        assertEquals(400, post("/ok", batch(new Object())).code);
        // Binding and then closing a socket yields a port with nothing listening; the failed
        // connection is reported as 500.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        base = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        assertEquals(500, post("/ok", batch("e")).code);
    }

    @Test
    public void billingLogIsStoredThenUploaded() throws Exception {
        serve();
        // Points the runtime's uploads at /moved on the local server through a system property.
        System.setProperty("transport.endpoint", base + "/moved");
        transport.DeliveryRuntime.initialize(RuntimeEnvironment.getApplication());
        transport.DeliveryRuntime runtime = transport.DeliveryRuntime.getInstance();
        logging.LogTransport log = new logging.LogTransport(0);
        log.transport = runtime.newFactory(destination.Endpoint.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new encoding.Encoding("proto"), e -> new byte[] {7});
        log.send(new com.google.android.gms.internal.play_billing.B1_2());
        // The first body is the request to /moved; the second, checked below, is the one sent
        // after the redirect.
        bodies.poll(10, TimeUnit.SECONDS);
        String body = bodies.poll(10, TimeUnit.SECONDS);
        // The encoder lambda turns every event into the single byte 7, which appears in Base64 as
        // "Bw==".
        assertTrue(body.contains("\"PLAY_BILLING_LIBRARY\"") && body.contains("\"sourceExtension\":\"Bw==\""));
        // Waiting on an empty task submitted to the scheduler's executor serves as a barrier, so
        // the store is checked after the upload work queued before it.
        runtime.scheduler.executor.submit(() -> null).get();
        assertEquals(0, DatabaseUtils.queryNumEntries(runtime.store.a(), "events"));
    }

    @Test
    public void eventStoreWork() throws Exception {
        // The store reads time through the lambda, so the test moves the clock by assigning
        // now[0].
        long[] now = {100_000};
        K2.h_2 store = new K2.h_2(RuntimeEnvironment.getApplication(), "t.db", () -> now[0], new transport.StoreConfig(600_000));
        D2.i context = new D2.i("cct");
        store.persist(context, "A", new byte[0]);
        store.persist(context, "A", new byte[0]);
        now[0] = 500_000;
        store.persist(context, "B", new byte[0]);
        now[0] = 1_000_000;
        // At 1_000_000 the two A events are 900_000 old and B is 500_000 old; against the 600_000
        // given to StoreConfig, mode 14 removes the two older events and returns 2.
        assertEquals(2, new BackendHandler(14, store).d());
        assertEquals(1, DatabaseUtils.queryNumEntries(store.a(), "events"));
        G2.a_2 metrics = (G2.a_2) new BackendHandler(13, store).d();
        // The two drops are reported for source A under MESSAGE_TOO_OLD, with the count as a long.
        assertEquals(List.of(Map.of("logSource", "A", "logEventDropped", List.of(Map.of("reason", "MESSAGE_TOO_OLD", "eventsDroppedCount", 2L)))), metrics.logSourceMetrics);
        // The window runs from 100_000, the clock when the store was created and first written, to
        // the current 1_000_000.
        assertEquals(Map.of("startMs", 100_000L, "endMs", 1_000_000L), metrics.window);
        new BackendHandler(15, new J2.k_2(store, null)).d();
        // After mode 15 the drop counts are cleared and the current time is saved as the last
        // metrics upload.
        assertEquals(0, DatabaseUtils.queryNumEntries(store.a(), "log_event_dropped"));
        assertEquals(1_000_000, DatabaseUtils.longForQuery(store.a(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
        List<String> scheduled = new ArrayList<>();
        new BackendHandler(0, new J2.l_2(store, new transport.Scheduler(store) {
            @Override
            public void a(D2.i c, int attempt, boolean force) {
                scheduled.add(c.backendName + attempt + force);
            }
        })).d();
        // The remaining event's backend is scheduled once, with attempt 1 and force false.
        assertEquals(List.of("cct1false"), scheduled);
    }

    /**
     * The reply is read right after dispatch, so this works only when the messenger answers
     * synchronously; a later reply would leave null.
     */
    private static Object vpn(host.HostMessenger messenger, String method, Object args) {
        Object[] out = new Object[1];
        messenger.dispatch("vpncontrol", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), reply -> {
            try {
                out[0] = StandardMethodCodec.INSTANCE.decodeEnvelope(reply);
            } catch (FlutterException e) {
                // An error reply is turned into its code, so callers compare codes such as "-1"
                // directly.
                out[0] = e.code;
            }
        });
        return out[0];
    }

    @Test
    public void vpnChannel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host.HostMessenger messenger = new host.HostMessenger();
        List<Object> stages = new ArrayList<>();
        // Stage events that the host sends to the UI side are collected in order.
        messenger.uiSide = (channel, message, reply) -> stages.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message));
        new I4.a_2(messenger, activity);
        // Subscribes to stage events before any control call, so the first "idle" is captured.
        messenger.dispatch("vpnstage", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), reply -> {});
        // connect fails with "-1" before initialize and with "-2" when given an empty map
        // afterwards.
        assertEquals("-1", vpn(messenger, "connect", null));
        assertEquals("idle", vpn(messenger, "initialize", null));
        assertTrue(de.blinkt.openvpn.core.J_2.i.isAlive());
        assertEquals("-2", vpn(messenger, "connect", Map.of()));
        Map<String, Object> args = Map.of("config", "client", "name", "n", "username", "u", "password", "p", "bypass_packages", List.of("b"));
        // A non-null prepare intent means VPN permission is still needed: connect returns null and
        // starts the prompt for result with request code 24.
        ShadowVpnService.setPrepareResult(new Intent("prompt"));
        assertNull(vpn(messenger, "connect", args));
        assertEquals(24, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // request_permission reports false while prepare still returns an intent, and true once it
        // returns null.
        assertEquals(false, vpn(messenger, "request_permission", null));
        ShadowVpnService.setPrepareResult(null);
        assertEquals(true, vpn(messenger, "request_permission", null));
        vpn(messenger, "connect", args);
        Intent started = shadowOf(activity).getNextStartedService();
        for (String key : List.of("config", "name", "username", "password")) {
            assertEquals(args.get(key), started.getStringExtra(key));
        }
        assertEquals(List.of("b"), started.getStringArrayListExtra("bypass_packages"));
        // Starting the service with the captured intent moves the stage to CONNECTING.
        Robolectric.buildService(de.blinkt.openvpn.core.OpenVPNService.class, started).create().startCommand(0, 1);
        assertEquals("CONNECTING", vpn(messenger, "stage", null));
        assertEquals("CONNECTING", new JSONObject((String) vpn(messenger, "status", null)).getString("state"));
        vpn(messenger, "disconnect", null);
        // Repeated stages are sent as they are, not merged, so the list keeps both "connecting"
        // and both "disconnected" events.
        assertEquals(List.of("idle", "connecting", "connecting", "disconnected", "disconnected"), stages);
    }

    @Test
    public void cameraShutdownReleasesCamerasThenCompletes() throws Exception {
        N.M_2 repository = new N.M_2();
        S.h_2 released = new S.h_2();
        repository.b.put("0", () -> released);
        H.v0_2 state = new H.v0_2();
        List<String> steps = new ArrayList<>();
        state.b = new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            @Override
            public void onOrientationChanged(int orientation) {
            }

            @Override
            public void disable() {
                steps.add("disabled");
            }
        };
        state.c.put("listener", "executor");
        // Runnable::run runs tasks on the calling thread, so the steps are recorded before the
        // next line.
        H.x_2 cameraX = new H.x_2(repository, Runnable::run, () -> steps.add("stopped"), new H.LazyValue(() -> state));
        // Forces the lazy state to be created, so shutdown has a listener and state to tear down.
        cameraX.o.getValue();
        t3.b_2 shutdown = f3.Y5.a(new BackendHandler(8, cameraX));
        assertEquals(List.of("stopped", "disabled"), steps);
        assertTrue(state.c.isEmpty() && state.d == -1 && repository.b.isEmpty() && repository.e != null);
        // The shutdown future stays pending until the released future of camera "0" completes.
        assertFalse(shutdown.isDone());
        released.complete(null);
        assertTrue(shutdown.isDone() && repository.d == null);
        S.h_2 source = new S.h_2();
        // Mode 0 around a plain future passes its value through.
        t3.b_2 propagated = f3.Y5.a(new BackendHandler(0, source));
        source.complete("v");
        assertEquals("v", propagated.get());
    }

    @Test
    public void scannerZoomCloseAndFailure() {
        F4.t_2 plugin = new F4.t_2();
        plugin.p0 = new F4.n_2();
        // Without a camera control setZoom returns false; once h supplies one, the ratio is
        // applied and true is returned.
        assertFalse(new BackendHandler(0, plugin).setZoom(2f));
        N.b_2 control = new N.b_2();
        plugin.p0.h = () -> control;
        assertTrue(new BackendHandler(0, plugin).setZoom(2.5f));
        assertEquals(2.5f, control.zoomRatio, 0f);
        List<String> calls = new ArrayList<>();
        new BackendHandler(0, (com.google.mlkit.vision.barcode.BarcodeScanner) () -> calls.add("closed")).onComplete(new com.google.android.gms.tasks.Task() {});
        BackendHandler failure = new BackendHandler(0, (v5.l_2) calls::add);
        // A failure forwards its message, or the exception's class name when the message is null.
        failure.onFailure(new Exception("no camera"));
        failure.onFailure(new IllegalStateException());
        assertEquals(List.of("closed", "no camera", "java.lang.IllegalStateException"), calls);
    }

    @Test
    public void previewSurfaceSizedToRequest() {
        Surface surface = new Surface(new SurfaceTexture(0));
        int[] size = new int[2];
        // The surface producer must be resized to the requested 640 by 480, and its surface handed
        // to the request.
        H.G0_2 request = new H.G0_2(new Size(640, 480));
        new BackendHandler(0, new io.flutter.view.TextureRegistry.SurfaceProducer() {
            public void setCallback(Callback callback) {
            }

            public void setSize(int width, int height) {
                size[0] = width;
                size[1] = height;
            }

            public Surface getSurface() {
                return surface;
            }
        }).e(request);
        assertArrayEquals(new int[] {640, 480}, size);
        assertSame(surface, request.surface);
    }

    @Test
    public void playerEventsKeyReplyImageDrainAndForwards() throws Exception {
        List<Object> got = new ArrayList<>();
        androidx.media3.common.Player.Listener listener = new androidx.media3.common.Player.Listener() {
            public void onMediaMetadataChanged(androidx.media3.common.MediaMetadata m) { got.add(m); }
            public void onEngineReport(media.EngineReport r) { got.add(r); }
            public void onCues(androidx.media3.common.text.CueGroup c) { got.add(c); }
            public void onMetadata(androidx.media3.common.Metadata d) { got.add(d); }
            public void onCues(List cues) { got.add(cues); }
        };
        androidx.media3.exoplayer.ExoPlayerImpl player = new androidx.media3.exoplayer.ExoPlayerImpl(null);
        Object[] values = {new androidx.media3.common.MediaMetadata(), new media.EngineReport(), new androidx.media3.common.text.CueGroup(), new androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener(player), new androidx.media3.common.Metadata(), List.of()};
        // Kinds 23 to 28 each forward one value to the matching listener callback; for kind 26 the
        // listener receives the player's media metadata, so values[3] is replaced before the final
        // check.
        for (int kind = 23; kind <= 28; kind++) {
            new BackendHandler(kind, values[kind - 23]).b(listener);
        }
        values[3] = player.getMediaMetadata();
        F4.u_2 responder = got::add;
        // {"handled":true} yields true, while an empty object and null both yield false.
        for (Object reply : new Object[] {new JSONObject("{\"handled\":true}"), new JSONObject("{}"), null}) {
            new BackendHandler(0, new BackendHandler(0, responder)).k(reply);
        }
        H.m0_2 owner = new H.m0_2();
        AutoCloseable image = () -> got.add("image closed");
        // Mode 10 stores the image in the owner and sets Z to 1; mode 0 with A3.a_2 closes the
        // image and skips a null one.
        new BackendHandler(10, owner).f(() -> image);
        assertTrue(owner.Z == 1 && owner.image == image);
        new BackendHandler(0, new A3.a_2(null, null, null)).f(() -> image);
        new BackendHandler(0, new A3.a_2(null, null, null)).f(() -> null);
        new BackendHandler(2, (F4.f_2) got::add).a("f");
        new BackendHandler(0, (F4.g) got::add).a("g");
        new BackendHandler(0, (H.I_2) got::add).c(null);
        com.google.common.collect.ImmutableList.Builder<J1.b_2> items = com.google.common.collect.ImmutableList.builder();
        J1.b_2 item = new J1.b_2();
        new BackendHandler(0, items).accept(item);
        G1.u_2 value = new G1.u_2();
        assertSame(value, new BackendHandler(0, new G1.m_2()).apply_2(value));
        // got gathers results from every step in order; the final null comes from c(null).
        assertEquals(Arrays.asList(values[0], values[1], values[2], player.getMediaMetadata(), values[4], values[5], true, false, false, "image closed", "f", "g", null), got);
        assertEquals(List.of(item), items.build());
    }
}
