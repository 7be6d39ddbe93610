// Stand-in for a pigeon reply handler under its shrunk name: hands a WebViewClient event's reply to its
// callback as success (Unit) or failure.
package e5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.function.Consumer;

public final class M_2 implements Consumer<Object> {
    private final Function1<Object, ?> callback;

    public M_2(int role, Function1<Object, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object reply) {
        if (!(reply instanceof List)) {
            callback.invoke(B.e_2.D("channel-error", "Unable to establish connection on channel.", ""));
        } else if (((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            callback.invoke(B.e_2.D((String) error.get(0), (String) error.get(1), error.get(2)));
        } else {
            callback.invoke(Unit.INSTANCE);
        }
    }
}
