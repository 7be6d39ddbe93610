// Stand-in for CameraX's OnImageAvailableListener under its shrunk name.
package N;

public interface f0_2 {
    void f(g0_2 reader);
}
