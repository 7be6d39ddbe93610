// Stand-in for the shrinker's merged helper class under this name: D() makes a pigeon callback's failure.
package B;

public final class e_2 {
    /** A pigeon callback's failure (kotlin Result) carrying the error; e.g. the missing-instance error. */
    public static Object D(String code, String message, Object details) {
        return kotlin.ResultKt.createFailure(new io.flutter.plugin.common.FlutterException(code, message, details));
    }
}
