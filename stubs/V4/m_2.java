// Stand-in for the Flutter embedding's MethodCall under its shrunk name: a method, b arguments, a(key).
package V4;

import io.flutter.plugin.common.MethodCall;

public class m_2 extends MethodCall {
    public final String a;
    public final Object b;

    public m_2(String method, Object arguments) {
        super(method, arguments);
        this.a = method;
        this.b = arguments;
    }

    public final <T> T a(String key) {
        return argument(key);
    }
}
