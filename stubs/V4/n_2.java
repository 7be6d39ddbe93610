// Stand-in for the Flutter embedding's MethodCallHandler under its shrunk name.
package V4;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface n_2 extends MethodChannel.MethodCallHandler {
    void onMethodCall(m_2 call, o_2 result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        onMethodCall((m_2) call, (o_2) result);
    }
}
