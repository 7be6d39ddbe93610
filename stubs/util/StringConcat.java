// Stand-in for the string-concatenation outlines the shrinker made.
package util;

public final class StringConcat {
    public static String prefixed(int number, String prefix) {
        return prefix + number;
    }

    public static String enclosed(String prefix, String suffix, int number) {
        return prefix + number + suffix;
    }
}
