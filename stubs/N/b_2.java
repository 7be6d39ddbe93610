// Stand-in for the camera device's CameraControl under its shrunk name: h sets the zoom ratio, kept.
package N;

public class b_2 implements B_2 {
    public float zoomRatio = 1f;

    public void h(float ratio) {
        zoomRatio = ratio;
    }
}
