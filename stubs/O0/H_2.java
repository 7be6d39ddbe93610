// Stand-in for the media engine's PlaybackException under its shrunk name: X is the error code.
package O0;

public class H_2 extends Exception {
    public final int X;

    public H_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.X = errorCode;
    }
}
