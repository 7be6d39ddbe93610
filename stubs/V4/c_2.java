// Stand-in for the Flutter embedding's BasicMessageChannel.Reply under its shrunk name: k(reply).
package V4;

public interface c_2 {
    void k(Object reply);
}
