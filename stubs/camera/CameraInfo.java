// Stand-in for the camera-pipe camera info: metadata the characteristics the camera reports.
package camera;

public class CameraInfo {
    public final metadata.CameraMetadata metadata;

    public CameraInfo(metadata.CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
