// Stand-in for Kotlin's collection extensions; hands on to kotlin-stdlib.
package collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionHelpers {
    public static Set toSet(ArrayList list) {
        return CollectionsKt.toSet(list);
    }

    public static boolean contains(Set set, String element) {
        return CollectionsKt.contains(set, element);
    }

    public static List sortedWith(Set set, Comparator comparator) {
        return CollectionsKt.sortedWith(set, comparator);
    }

    /** Kotlin's joinToString; a null prefix or postfix is empty. The mask marks defaulted arguments. */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
