// Stand-in for Kotlin's array helpers; hands on to kotlin-stdlib.
package collections;

import kotlin.collections.ArraysKt;

public final class ArrayUtil {
    public static Iterable asIterable(Object[] array) {
        return ArraysKt.asIterable(array);
    }

    public static boolean contains(int[] array, int value) {
        return ArraysKt.contains(array, value);
    }
}
