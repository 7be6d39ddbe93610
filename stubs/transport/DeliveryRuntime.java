// Small replacement for datatransport's TransportRuntime: one per application, made by
// initialize(context): an SQLite event store, a scheduler and an uploader with a backend per endpoint;
// the stored transport contexts are scheduled again at start.
package transport;

import android.content.Context;

import destination.Endpoint;

import transport.cct.BackendHandler;
import transport.cct.d_2;

public final class DeliveryRuntime {
    private static DeliveryRuntime instance;
    private final Context context;
    public final K2.h_2 store;
    public final Scheduler scheduler;
    public final J2.k_2 uploader;

    private DeliveryRuntime(Context context) {
        this.context = context;
        store = new K2.h_2(context, "transport_events.db", System::currentTimeMillis, new StoreConfig(7 * 24 * 3600 * 1000L));
        scheduler = new Scheduler(store);
        uploader = new J2.k_2(store, scheduler);
        scheduler.uploader = uploader;
        newFactory(Endpoint.DEFAULT);
        scheduler.executor.execute(() -> new BackendHandler(0, new J2.l_2(store, scheduler)).d());
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DeliveryRuntime(app);
        }
    }

    public static synchronized DeliveryRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportFactory newFactory(Endpoint endpoint) {
        uploader.backends.putIfAbsent(endpoint.name, new d_2(endpoint));
        return new TransportFactory(this, endpoint);
    }
}
