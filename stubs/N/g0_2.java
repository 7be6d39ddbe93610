// Stand-in for CameraX's ImageReaderProxy under its shrunk name.
package N;

public interface g0_2 {
    AutoCloseable acquireLatestImage();
}
