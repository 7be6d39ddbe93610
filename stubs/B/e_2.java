// Stand-in for the shrinker's merged helper class under this name: i() joins three strings.
package B;

public final class e_2 {
    public static String i(String first, String second, String third) {
        return first + second + third;
    }
}
