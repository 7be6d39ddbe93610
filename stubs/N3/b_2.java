// Stand-in for the encoders library's EncodingException under its shrunk name.
package N3;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
