// Stand-in for the string-concatenation outlines the shrinker made: builder is pre+n+mid, format pre+n+post.
package helpers;

public final class Strings {
    public static StringBuilder builder(String prefix, String middle, int number) {
        return new StringBuilder(prefix).append(number).append(middle);
    }

    public static String format(String prefix, String suffix, int number) {
        return util.StringConcat.enclosed(prefix, suffix, number);
    }
}
