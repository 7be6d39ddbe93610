// Stand-in for CameraX's CameraIdListIncorrectException under its shrunk name.
package N;

public class O_2 extends Exception {
    public O_2(String message) {
        super(message);
    }
}
