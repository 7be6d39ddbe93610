// Stand-in for the Flutter embedding's StandardMethodCodec: method calls and reply envelopes over
// StandardMessageCodec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
    private final StandardMessageCodec messageCodec = StandardMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(MethodCall call) {
        // The embedding writes the method and the arguments as two bare values in a row, not as a
        // list.
        return messageCodec.encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object decoded = messageCodec.decodeMessage(message);
        if (decoded instanceof List && ((List<?>) decoded).size() == 2 && ((List<?>) decoded).get(0) instanceof String) {
            return new MethodCall((String) ((List<?>) decoded).get(0), ((List<?>) decoded).get(1));
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // The embedding's envelopes begin with a success-or-error flag byte instead of being a
        // list.
        return messageCodec.encodeMessage(Arrays.asList(result));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return messageCodec.encodeMessage(Arrays.asList(code, message, details));
    }

    /** Returns the result of a success envelope and throws FlutterException for an error envelope. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        List<?> decoded = (List<?>) messageCodec.decodeMessage(envelope);
        if (decoded.size() == 1) {
            return decoded.get(0);
        }
        throw new FlutterException((String) decoded.get(0), (String) decoded.get(1), decoded.get(2));
    }
}
