// Stand-in for the billing library's logging helper under its shrunk name: i logs a warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class x_2 {
    public static void i(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
