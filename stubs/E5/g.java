// Stand-in for Kotlin's CharSequence.contains under its shrunk name (i); hands on to kotlin-stdlib.
package E5;

import kotlin.text.StringsKt;

public final class g {
    public static boolean i(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
