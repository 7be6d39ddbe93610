// Stand-in for a one-argument callback under its shrunk name: a(value).
package l3;

public interface d_2 {
    void a(Object value);
}
