// Stand-in for the Flutter embedding's platform-view touch: the view and its motion event.
package channels;

import android.view.MotionEvent;

public final class TouchEvent {
    public final int viewId;
    public final MotionEvent event;

    public TouchEvent(int viewId, MotionEvent event) {
        this.viewId = viewId;
        this.event = event;
    }
}
