// Stand-in for CameraX's CameraUnavailableException under its shrunk name.
package H;

public class u_2 extends Exception {
    public u_2(String message) {
        super(message);
    }
}
