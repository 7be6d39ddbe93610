// Stand-in for the PackageManager.ResolveInfoFlags outline the shrinker made.
package compat;

import android.content.pm.PackageManager;

public final class ResolveInfoFlagsCompat {
    public static PackageManager.ResolveInfoFlags matchAll() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL);
    }

    public static PackageManager.ResolveInfoFlags noFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
