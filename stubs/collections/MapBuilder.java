// Stand-in for Kotlin's mapOf under another name.
package collections;

import h5.f_2;

import java.util.Map;

public final class MapBuilder {
    public static Map fromPairs(f_2[] pairs) {
        return i5.v_2.e(pairs);
    }

    /** Kotlin's mapCapacity: a hash map size that holds n entries without rehashing. */
    public static int capacity(int n) {
        return kotlin.collections.MapsKt.mapCapacity(n);
    }

    public static void putAll(Map map, f_2[] pairs) {
        for (f_2 pair : pairs) {
            map.put(pair.X, pair.Y);
        }
    }
}
