// Stand-in for datatransport's SynchronizationGuard.CriticalSection under its shrunk name: d() runs it.
package L2;

public interface b_2 {
    Object d();
}
