// Stand-in for datatransport's EventStoreConfig: d the age in milliseconds after which events are dropped.
package transport;

public class StoreConfig {
    public final long d;

    public StoreConfig(long maxAgeMs) {
        this.d = maxAgeMs;
    }
}
