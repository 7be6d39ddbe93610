// Stand-in for the Flutter embedding's MethodCallHandler under another name; a channel's calls reach it.
package messaging;

import io.flutter.plugin.common.MethodChannel;

public interface MethodCallHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);

    @Override
    default void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
        onMethodCall(call instanceof MethodCall ? (MethodCall) call : new MethodCall(call.method, call.arguments), (Result) result);
    }
}
