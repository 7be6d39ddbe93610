// Stand-in for a CameraX callback under its shrunk name: c receives a z0_2.
package H;

public interface I_2 {
    void c(z0_2 value);
}
