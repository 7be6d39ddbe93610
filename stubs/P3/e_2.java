// Stand-in for the JSON encoder context of the encoders library under its shrunk name: e(value) writes
// a value, g() ends the document, b the writer. Maps, collections, strings, numbers, booleans and byte
// arrays (base64) are JSON as they are; other types go through their encoder in X or Y, else the
// fallback Z (which may throw N3.b_2).
package P3;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public class e_2 {
    public final JsonWriter b;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNulls;

    public e_2(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallback, boolean ignoreNulls) {
        this.b = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNulls = ignoreNulls;
    }

    public e_2 e(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null || !ignoreNulls) {
                    b.name(String.valueOf(entry.getKey()));
                    e(entry.getValue());
                }
            }
            b.endObject();
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                e(item);
            }
            b.endArray();
        } else if (value instanceof String) {
            b.value((String) value);
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof byte[]) {
            b.value(Base64.getEncoder().encodeToString((byte[]) value));
        } else if (objectEncoders.containsKey(value.getClass())) {
            e(objectEncoders.get(value.getClass()).apply(value));
        } else if (valueEncoders.containsKey(value.getClass())) {
            b.value(valueEncoders.get(value.getClass()).apply(value));
        } else {
            e(fallback.apply(value));
        }
        return this;
    }

    public void g() throws IOException {
        b.flush();
    }
}
