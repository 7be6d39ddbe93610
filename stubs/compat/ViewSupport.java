// Stand-in for the shrinker's outline of View.setAutoHandwritingEnabled(false).
package compat;

import android.view.View;

public final class ViewSupport {
    public static void prepare(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
