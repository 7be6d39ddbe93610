// Stand-in for the media engine's MediaSource event listener under its shrunk name.
package f1;

public interface D_2 {
    void f(int windowIndex, z_2 periodId, v_2 loadData);
}
