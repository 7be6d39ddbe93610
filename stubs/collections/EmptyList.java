// Stand-in for Kotlin's EmptyList; hands on to kotlin-stdlib.
package collections;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
