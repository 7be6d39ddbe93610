// Small replacement for datatransport's Uploader under its shrunk name: i the metrics store.
// upload(context, attempt) deletes too old events, sends the context's stored events (with the
// dropped-event metrics when there are any) through the context's backend and deletes them once
// sent; a failure the server may recover from (5xx, 404, no connection) schedules a later attempt.
package J2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import transport.cct.BackendHandler;
import transport.cct.BackendResponse;
import transport.cct.d_2;

public class k_2 {
    public final K2.h_2 i;
    public final transport.Scheduler scheduler;
    public final Map<String, d_2> backends = new HashMap<>();

    public k_2(K2.h_2 store, transport.Scheduler scheduler) {
        this.i = store;
        this.scheduler = scheduler;
    }

    public void upload(D2.i context, int attempt) {
        new BackendHandler(14, i).d();
        C2.i batch = i.loadBatch(context);
        if (batch.ids.isEmpty()) {
            return;
        }
        G2.a_2 metrics = (G2.a_2) new BackendHandler(13, i).d();
        boolean withMetrics = !metrics.logSourceMetrics.isEmpty();
        if (withMetrics) {
            long now = i.Y.d();
            batch.a.add(Map.of("requestTimeMs", now, "logSourceName", "GDT_CLIENT_METRICS",
                    "logEvent", List.of(Map.of("eventTimeMs", now, "sourceExtensionJsonProto3", metrics))));
        }
        BackendResponse response;
        try {
            response = backends.get(context.backendName).send(batch);
        } catch (IOException e) {
            response = new BackendResponse(500, null, 0L);
        }
        if (response.code >= 500 || response.code == 404) {
            scheduler.a(context, attempt + 1, false);
            return;
        }
        i.delete(batch.ids);
        if (response.code == 200) {
            i.setNextRequest(context, i.Y.d() + response.nextRequestWaitMillis);
            if (withMetrics) {
                new BackendHandler(15, this).d();
            }
        }
    }
}
