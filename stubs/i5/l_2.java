// Stand-in for Kotlin's listOf under its shrunk name (d).
package i5;

import java.util.Arrays;
import java.util.List;

public final class l_2 {
    public static List<Object> d(Object... items) {
        return Arrays.asList(items);
    }
}
