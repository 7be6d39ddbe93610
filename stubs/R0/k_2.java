// Stand-in for a Consumer interface under its shrunk name.
package R0;

public interface k_2 {
    void accept(Object value);
}
