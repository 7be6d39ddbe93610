// Small replacement for datatransport's WorkScheduler: a(context, attempt, force) runs the uploader for
// the context on the executor, once the backend's requested wait is over (first attempt) or after a
// backoff doubling from 30 s (later attempts), on a daemon thread. Nothing is deduplicated, so force
// changes nothing.
package transport;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Scheduler {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "transport");
        thread.setDaemon(true);
        return thread;
    });
    private final K2.h_2 store;
    public J2.k_2 uploader;

    public Scheduler(K2.h_2 store) {
        this.store = store;
    }

    public void a(D2.i context, int attempt, boolean force) {
        long delay = attempt > 1 ? 30000L << Math.min(attempt - 2, 10) : Math.max(0, store.nextRequest(context) - store.Y.d());
        executor.schedule(() -> uploader.upload(context, attempt), delay, TimeUnit.MILLISECONDS);
    }
}
