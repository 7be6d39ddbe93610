// Stand-in for a Function interface under its shrunk name: apply_2(value).
package o3;

public interface g {
    Object apply_2(Object value);
}
