// Stand-in for AndroidX's Consumer under its shrunk name.
package X;

public interface d_2 {
    void accept(Object value);
}
