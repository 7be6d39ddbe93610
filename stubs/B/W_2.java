// Stand-in under a shrunk name that the code uses in two roles. Role 1, the Flutter embedding's BasicMessageChannel:
// E sends a message and hands the decoded reply on. Role 2, datatransport's ClientMetrics.Builder.
package B;

import V4.f_2;
import V4.l_2;

import java.util.function.Consumer;

public class W_2 {
    // BasicMessageChannel role.
    public f_2 messenger;
    public String name;
    public l_2 codec;
    // ClientMetrics.Builder role: Y window, Z log source metrics, i0 global metrics, j0 app namespace.
    public Object Y;
    public Object Z;
    public Object i0;
    public Object j0;

    public W_2(f_2 messenger, String name, l_2 codec, Object taskQueue, int role) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public W_2(int kind, boolean unused) {
    }

    public final void E(Object message, Consumer<Object> reply) {
        messenger.send(name, codec.encodeMessage(message), bytes -> reply.accept(codec.decodeMessage(bytes)));
    }
}
