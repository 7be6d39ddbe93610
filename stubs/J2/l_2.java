// Stand-in for datatransport's WorkInitializer under its shrunk name: b store, c scheduler.
package J2;

public class l_2 {
    public final K2.h_2 b;
    public final transport.Scheduler c;

    public l_2(K2.h_2 store, transport.Scheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
