// Stand-in for the media engine's ListenerSet.Event under its shrunk name: b(listener) invokes it.
package R0;

public interface e_2 {
    void b(Object listener);
}
