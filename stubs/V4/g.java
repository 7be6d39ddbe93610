// Stand-in for the Flutter embedding's EventChannel.EventSink under its shrunk name: b(event) is success.
package V4;

public interface g {
    void b(Object event);
}
