// Stand-in for Kotlin's Regex under its shrunk name: X is the compiled pattern.
package E5;

import java.util.regex.Pattern;

public final class e_2 {
    public final Pattern X;

    public e_2(String pattern) {
        this.X = Pattern.compile(pattern);
    }
}
