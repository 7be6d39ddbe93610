package consulting.pesch.iptv_player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import host.HostMessenger;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Plays the UI side: sends calls through the host's messenger and records what the app sends back. */
public final class UiSide implements HostMessenger.UiSide {
    public static final String NOT_IMPLEMENTED = "not implemented";
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    public final MainActivity activity;
    /** Calls to the UI side ("<channel> <method> <arguments>") and video events ("<channel> <event>"). */
    public final List<String> received = new ArrayList<>();
    public Consumer<String> printer = line -> { };

    public UiSide(MainActivity activity) {
        this.activity = activity;
        activity.messenger.uiSide = this;
    }

    /** The reply: its value, a FlutterException for an error, or NOT_IMPLEMENTED. */
    public Object call(String channel, String method, Object arguments) {
        Object[] reply = new Object[1];
        activity.messenger.dispatch(channel, CODEC.encodeMethodCall(new MethodCall(method, arguments)), envelope -> {
            try {
                reply[0] = envelope == null ? NOT_IMPLEMENTED : CODEC.decodeEnvelope(envelope);
            } catch (FlutterException e) {
                reply[0] = e;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    /** Creates a video view and listens to its events. */
    public View createVideoView(int viewId, Map<String, Object> args) {
        View view = activity.createPlatformView(viewId, "video", StandardMessageCodec.INSTANCE.encodeMessage(args));
        call("video/" + viewId, "listen", null);
        return view;
    }

    @Override
    public void receive(String channel, ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        String line;
        if (channel.startsWith("video/")) {
            line = channel + " " + CODEC.decodeEnvelope(message);
        } else {
            MethodCall call = CODEC.decodeMethodCall(message);
            line = channel + " " + call.method + " " + call.arguments;
        }
        received.add(line);
        printer.accept(line);
        if (reply != null) {
            reply.reply(CODEC.encodeSuccessEnvelope(null));
        }
    }
}
