// Stand-in for merged plugin objects: the billing log transformer (22, an envelope to its bytes) and the
// permission plugin's settings and service managers, which the code only builds and passes on.
package helpers;

import java.util.function.Function;

public final class Action implements Function<Object, byte[]> {
    public final int variant;

    public Action(int variant) {
        this.variant = variant;
    }

    @Override
    public byte[] apply(Object envelope) {
        return ((com.google.android.gms.internal.play_billing.LiteMessage) envelope).toByteArray();
    }
}
