// Stand-in for a library's one-time startup step; this host has nothing to set up.
package setup;

public final class StartupHook {
    public static void ensure() {
    }
}
