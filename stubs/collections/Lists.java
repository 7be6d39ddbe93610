// Stand-in for Kotlin's arrayListOf under another name; hands on to kotlin-stdlib.
package collections;

import java.util.ArrayList;

public final class Lists {
    public static ArrayList arrayListOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
