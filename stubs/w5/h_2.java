// Stand-in for Kotlin's Intrinsics under its shrunk name (a areEqual); hands on to kotlin-stdlib.
package w5;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
