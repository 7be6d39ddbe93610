// Stand-in for another scanner plugin sink under its shrunk name: b(value).
package F4;

public interface g {
    void b(Object value);
}
