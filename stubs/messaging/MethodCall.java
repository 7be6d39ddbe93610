// Stand-in for the Flutter embedding's MethodCall under another name.
package messaging;

public class MethodCall extends V4.m_2 {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
