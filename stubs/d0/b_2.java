// Stand-in for CameraX's Camera under its shrunk name: f() is its CameraControl.
package d0;

public interface b_2 {
    N.B_2 f();
}
