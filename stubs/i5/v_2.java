// Stand-in for Kotlin's mapOf under its shrunk name (e): an insertion-ordered map of the pairs.
package i5;

import h5.f_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class v_2 {
    public static Map e(f_2... pairs) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (f_2 pair : pairs) {
            map.put(pair.X, pair.Y);
        }
        return map;
    }
}
