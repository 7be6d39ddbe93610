// Stand-in for Kotlin's until, which the shrinker placed under this name (b).
package com.google.android.gms.internal.play_billing;

import B5.c_2;

public final class v0_2 {
    /** The integers from start up to, not including, end. */
    public static c_2 b(int start, int end) {
        return new c_2(start, end - 1, 1);
    }
}
