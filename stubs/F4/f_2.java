// Stand-in for a scanner plugin sink under its shrunk name: b(value).
package F4;

public interface f_2 {
    void b(Object value);
}
