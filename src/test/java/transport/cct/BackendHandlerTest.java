package transport.cct;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import com.google.android.gms.internal.play_billing.B1_2;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.sun.net.httpserver.HttpServer;
import de.blinkt.openvpn.core.OpenVPNService;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.view.TextureRegistry;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class BackendHandlerTest {
    private HttpServer server;
    private String base;
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private final Map<String, String> headers = new HashMap<>();

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            bodies.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes()));
            String path = ex.getRequestURI().getPath();
            if (path.equals("/moved")) {
                ex.getResponseHeaders().add("Location", base + "/ok");
                ex.sendResponseHeaders(307, -1);
            } else if (path.equals("/busy")) {
                ex.sendResponseHeaders(503, -1);
            } else {
                ex.getResponseHeaders().add("Content-Encoding", "gzip");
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
        return new BackendHandler(0, new d_2(destination.Endpoint.DEFAULT)).sendRequest(new A3.a_2(new URL(base + path), body, "key"));
    }

    @Test
    public void sendRequestPostsGzipJsonAndReadsWait() throws Exception {
        serve();
        BackendResponse response = post("/ok", batch(Map.of("sourceExtension", new byte[] {1, 2})));
        assertEquals(200, response.code);
        assertEquals(42, response.nextRequestWaitMillis);
        JSONObject request = new JSONObject(bodies.take()).getJSONArray("logRequest").getJSONObject(0);
        assertEquals("S", request.getString("logSourceName"));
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
        assertEquals(new URL(base + "/ok"), moved.payload);
        BackendResponse busy = post("/busy", batch("e"));
        assertEquals(503, busy.code);
        assertNull(busy.payload);
        assertEquals(400, post("/ok", batch(new Object())).code);
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        base = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        assertEquals(500, post("/ok", batch("e")).code);
    }

    @Test
    public void billingLogIsStoredThenUploaded() throws Exception {
        serve();
        System.setProperty("transport.endpoint", base + "/moved");
        transport.DeliveryRuntime.initialize(RuntimeEnvironment.getApplication());
        transport.DeliveryRuntime runtime = transport.DeliveryRuntime.getInstance();
        logging.LogTransport log = new logging.LogTransport(0);
        log.transport = runtime.newFactory(destination.Endpoint.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new encoding.Encoding("proto"), e -> new byte[] {7});
        log.send(new B1_2());
        assertTrue(bodies.poll(10, TimeUnit.SECONDS).contains("\"logSourceName\":\"PLAY_BILLING_LIBRARY\""));
        assertTrue(bodies.poll(10, TimeUnit.SECONDS).contains("\"sourceExtension\":\"Bw==\""));
        runtime.scheduler.executor.submit(() -> null).get();
        assertEquals(0, DatabaseUtils.queryNumEntries(runtime.store.a(), "events"));
    }

    @Test
    public void eventStoreWork() throws Exception {
        long[] now = {100_000};
        K2.h_2 store = new K2.h_2(RuntimeEnvironment.getApplication(), "t.db", () -> now[0], new transport.StoreConfig(600_000));
        D2.i context = new D2.i("cct");
        store.persist(context, "A", new byte[0]);
        store.persist(context, "A", new byte[0]);
        now[0] = 500_000;
        store.persist(context, "B", new byte[0]);
        now[0] = 1_000_000;
        assertEquals(2, new BackendHandler(14, store).d());
        assertEquals(1, DatabaseUtils.queryNumEntries(store.a(), "events"));
        G2.a_2 metrics = (G2.a_2) new BackendHandler(13, store).d();
        assertEquals(List.of(Map.of("logSource", "A", "logEventDropped", List.of(Map.of("reason", "MESSAGE_TOO_OLD", "eventsDroppedCount", 2L)))), metrics.logSourceMetrics);
        assertEquals(Map.of("startMs", 100_000L, "endMs", 1_000_000L), metrics.window);
        new BackendHandler(15, new J2.k_2(store, null)).d();
        assertEquals(0, DatabaseUtils.queryNumEntries(store.a(), "log_event_dropped"));
        assertEquals(1_000_000, DatabaseUtils.longForQuery(store.a(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
        List<String> scheduled = new ArrayList<>();
        new BackendHandler(0, new J2.l_2(store, new transport.Scheduler(store) {
            @Override
            public void a(D2.i c, int attempt, boolean force) {
                scheduled.add(c.backendName + attempt + force);
            }
        })).d();
        assertEquals(List.of("cct1false"), scheduled);
    }
}
