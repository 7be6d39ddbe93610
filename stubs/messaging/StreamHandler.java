// Stand-in for the Flutter embedding's EventChannel.StreamHandler: setMethodChannel is onListen.
package messaging;

public interface StreamHandler {
    void setMethodChannel(EventSink sink);

    void onCancel();
}
