// Stand-in for Kotlin's string extensions; hands on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringHelpers {
    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean isBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** The first count chars of text; the arguments stand in the shrunk order. */
    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** The mask marks defaulted arguments; the values passed are used as they are. */
    public static int indexOf(String text, String needle, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, needle, start, ignoreCase);
    }
}
