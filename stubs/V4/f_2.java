// Stand-in for the Flutter embedding's BinaryMessenger under its shrunk name: hands every call on to the
// messenger it wraps (the host's).
package V4;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public class f_2 implements BinaryMessenger {
    public final BinaryMessenger target;

    public f_2(BinaryMessenger target) {
        this.target = target;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        target.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        target.setMessageHandler(channel, handler);
    }
}
