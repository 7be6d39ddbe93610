// Stand-in for the Flutter engine's messenger: app-side channel handlers, and one UI side that
// receives what the app sends.
package host;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class HostMessenger implements BinaryMessenger {
    /** The UI side: receives every message the app sends on any channel. */
    public interface UiSide {
        void receive(String channel, ByteBuffer message, BinaryReply reply);
    }

    public UiSide uiSide;
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (uiSide != null) {
            uiSide.receive(channel, message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message from the UI side to the app's handler; no handler replies null. */
    public void dispatch(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
