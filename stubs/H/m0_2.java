// Stand-in for a CameraX image reader owner under its shrunk name: X lock, Z count of images seen,
// f(reader) acquires the latest image.
package H;

import N.g0_2;

public class m0_2 {
    public final Object X = new Object();
    public int Z;
    public AutoCloseable image;

    public void f(g0_2 reader) {
        synchronized (X) {
            image = reader.acquireLatestImage();
        }
    }
}
