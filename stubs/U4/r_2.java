// Stand-in for the Flutter embedding's reply to an incoming method call under its shrunk name: encodes
// the result as an envelope and hands it to the messenger's reply.
package U4;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

public final class r_2 implements MethodChannel.Result {
    public final BinaryMessenger.BinaryReply reply;

    public r_2(BinaryMessenger.BinaryReply reply) {
        this.reply = reply;
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(StandardMethodCodec.INSTANCE.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void success(Object result) {
        reply.reply(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(result));
    }
}
