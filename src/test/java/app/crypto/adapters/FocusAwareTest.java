/*
 * Checks that kind 0 of MultiModeSerializer reports a view's real focus state, using a Robolectric
 * EditText before and after it takes focus.
 */
package app.crypto.adapters;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusAwareTest {
    @Test
    public void isFocusedFollowsTheView() {
        View view = new EditText(RuntimeEnvironment.getApplication());
        assertFalse(new MultiModeSerializer(0).isFocused(view));
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // A fresh instance answers here too, so the result depends on the view, not on the
        // serializer.
        assertTrue(new MultiModeSerializer(0).isFocused(view));
    }
}
