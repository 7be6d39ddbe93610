// Stand-in for Kotlin's compareValues under its shrunk name (a); hands on to kotlin-stdlib.
package f3;

import kotlin.comparisons.ComparisonsKt;

public final class B6 {
    public static int a(Integer first, Integer second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
