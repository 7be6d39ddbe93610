// Stand-in for the CameraX part that CameraX's shutdown first stops (f), as its shrunk code calls it.
package H;

public interface ShutdownStep {
    void f();
}
