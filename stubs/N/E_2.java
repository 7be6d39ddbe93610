// Stand-in for CameraX's CameraInternal under its shrunk name: release() returns a future.
package N;

public interface E_2 {
    t3.b_2 release();
}
