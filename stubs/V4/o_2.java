// Stand-in for the Flutter embedding's MethodChannel.Result under its shrunk name: a() notImplemented,
// b() error, c() success.
package V4;

import io.flutter.plugin.common.MethodChannel;

public interface o_2 extends MethodChannel.Result, channels.ChannelResult {
    void a();

    void b(String errorCode, String errorMessage, Object errorDetails);

    void c(Object result);

    @Override
    default void success(Object result) {
        c(result);
    }

    @Override
    default void error(String errorCode, String errorMessage, Object errorDetails) {
        b(errorCode, errorMessage, errorDetails);
    }

    @Override
    default void notImplemented() {
        a();
    }
}
