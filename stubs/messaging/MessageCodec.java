// Stand-in for the Flutter embedding's StandardMessageCodec under another name: decode is decodeMessage.
package messaging;

import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;

public class MessageCodec extends StandardMessageCodec {
    public static final MessageCodec INSTANCE = new MessageCodec();

    public Object decode(ByteBuffer message) {
        return decodeMessage(message);
    }
}
