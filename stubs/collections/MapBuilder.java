// Stand-in for Kotlin's mapOf under another name.
package collections;

import h5.f_2;

import java.util.Map;

public final class MapBuilder {
    public static Map fromPairs(f_2[] pairs) {
        return i5.v_2.e(pairs);
    }
}
