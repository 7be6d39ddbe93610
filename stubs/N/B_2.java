// Stand-in for CameraX's CameraControl under its shrunk name.
package N;

public interface B_2 {
}
