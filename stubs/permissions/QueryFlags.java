// Stand-in for the PackageManager.ResolveInfoFlags outline under another name.
package permissions;

import android.content.pm.PackageManager;

public final class QueryFlags {
    public static PackageManager.ResolveInfoFlags defaults() {
        return compat.ResolveInfoFlagsCompat.noFlags();
    }
}
