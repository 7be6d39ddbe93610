// Stand-in for a pigeon callback under its shrunk name: the no-op callback (role 12) of a WebViewClient event.
package B;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Y1_2 implements Function1<Object, Unit> {
    public Y1_2(int role) {
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
