// Stand-in for the Flutter embedding's MethodChannel under its shrunk name: a() is invokeMethod.
package V4;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class p_2 extends MethodChannel {
    public p_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public final void a(String method, Object arguments, o_2 callback) {
        invokeMethod(method, arguments, callback);
    }
}
