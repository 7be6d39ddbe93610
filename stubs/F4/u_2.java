// Stand-in for the Flutter embedding's key-event response handler under its shrunk name: f(handled).
package F4;

public interface u_2 {
    void f(boolean handled);
}
