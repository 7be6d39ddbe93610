// Small replacement for datatransport's CctTransportBackend under its shrunk name: a holds the JSON
// encoder config (batched requests, client metrics), g_2 the read timeout; send posts a batch to the
// endpoint's address through BackendHandler.sendRequest, following up to 5 redirects.
package transport.cct;

import de.blinkt.openvpn.core.B_2;
import destination.Endpoint;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class d_2 {
    public final B_2 a;
    public int g_2 = 40000;
    private final Endpoint endpoint;

    public d_2(Endpoint endpoint) {
        this.endpoint = endpoint;
        Map<Class<?>, Function<Object, Object>> encoders = new HashMap<>();
        encoders.put(C2.i.class, request -> Map.of("logRequest", ((C2.i) request).a));
        encoders.put(G2.a_2.class, value -> {
            G2.a_2 metrics = (G2.a_2) value;
            Map<String, Object> json = new HashMap<>();
            json.put("window", metrics.window);
            json.put("logSourceMetrics", metrics.logSourceMetrics);
            json.put("globalMetrics", metrics.globalMetrics);
            json.put("appNamespace", metrics.appNamespace);
            return json;
        });
        this.a = new B_2(0, new P3.d_2(encoders, new HashMap<>(), value -> {
            throw new N3.b_2("Couldn't find encoder for type " + value.getClass().getName());
        }, true));
    }

    public BackendResponse send(C2.i batch) throws IOException {
        URL url = new URL(endpoint.url());
        BackendResponse response = null;
        for (int i = 0; i < 5 && url != null; i++) {
            response = new BackendHandler(0, this).sendRequest(new A3.a_2(url, batch, null));
            url = (URL) response.payload;
        }
        return response;
    }
}
