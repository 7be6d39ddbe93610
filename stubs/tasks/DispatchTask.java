// Stand-in for a merged Runnable: 8 hands the typeface to the font callback.
package tasks;

import android.graphics.Typeface;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final int variant;
    public final Object value;

    public DispatchTask(Object target, int variant, Object value) {
        this.target = target;
        this.variant = variant;
        this.value = value;
    }

    @Override
    public void run() {
        ((text.FontCallback) target).onTypefaceRetrieved((Typeface) value);
    }
}
