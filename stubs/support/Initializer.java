// Stand-in for a library's one-time setup step; this host has nothing to set up.
package support;

public final class Initializer {
    public static void ensure() {
    }
}
