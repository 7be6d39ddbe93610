/*
 * Lets callers ask whether a given Android view currently has focus.
 */
package app.crypto.adapters;

import android.view.View;

public interface FocusAware {
    boolean isFocused(View view);
}
