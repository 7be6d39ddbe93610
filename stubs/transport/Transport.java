// Stand-in for datatransport's Transport: send(payload) turns the payload into bytes, then stores the
// event under the transport's name and schedules an upload of its context, on the runtime's executor.
package transport;

import java.util.function.Function;

public class Transport {
    private final DeliveryRuntime runtime;
    private final D2.i context;
    private final String name;
    private final Function<Object, byte[]> transformer;

    Transport(DeliveryRuntime runtime, D2.i context, String name, Function<Object, byte[]> transformer) {
        this.runtime = runtime;
        this.context = context;
        this.name = name;
        this.transformer = transformer;
    }

    public void send(Object payload) {
        byte[] bytes = transformer.apply(payload);
        runtime.scheduler.executor.execute(() -> {
            runtime.store.persist(context, name, bytes);
            runtime.scheduler.a(context, 1, false);
        });
    }
}
