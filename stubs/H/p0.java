// Stand-in for CameraX's Preview.SurfaceProvider under its shrunk name: e(request) provides a surface.
package H;

public interface p0 {
    void e(G0_2 request);
}
