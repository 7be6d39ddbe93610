package util;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Kind 26 of cpuCoreNames: formats a CPU part count as "<count>x <name>", taking the name from the
 * table and falling back to the part id.
 */
public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object captured;

    public DispatchLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object value) {
        Map.Entry entry = (Map.Entry) value;
        Object name = ((Map) captured).get(entry.getKey());
        return entry.getValue() + "x " + (name != null ? name : entry.getKey());
    }
}
