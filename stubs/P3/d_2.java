// Stand-in for the JSON encoder config of the encoders library under its shrunk name: X object
// encoders (to a JSON-able value), Y value encoders (to a string), Z fallback, i0 ignore null values.
package P3;

import java.util.Map;
import java.util.function.Function;

public class d_2 {
    public final Map<Class<?>, Function<Object, Object>> X;
    public final Map<Class<?>, Function<Object, String>> Y;
    public final Function<Object, Object> Z;
    public final boolean i0;

    public d_2(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallback, boolean ignoreNulls) {
        this.X = objectEncoders;
        this.Y = valueEncoders;
        this.Z = fallback;
        this.i0 = ignoreNulls;
    }
}
