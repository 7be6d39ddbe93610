// Stand-in for the shrinker's merged helper class under this name: i() joins three strings.
package B;

public final class e_2 {
    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /** A pigeon callback's failure (kotlin Result) carrying the error; e.g. the missing-instance error. */
    public static Object D(String code, String message, Object details) {
        return kotlin.ResultKt.createFailure(new io.flutter.plugin.common.FlutterException(code, message, details));
    }
}
