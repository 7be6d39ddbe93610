// Stand-in for CameraX's InitializationException under its shrunk name.
package H;

public class j0_2 extends Exception {
    public j0_2(Throwable cause) {
        super(cause);
    }
}
