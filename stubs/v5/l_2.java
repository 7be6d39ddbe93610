// Stand-in for the scanner plugin's error callback under its shrunk name: b(message).
package v5;

public interface l_2 {
    void b(String message);
}
