// Stand-in for the Flutter embedding's PlatformViewsController under its shrunk name: B0 channel handler,
// n0 accessibility events, w0 accessibility flag, views its virtual-display views.
package io.flutter.plugin.platform;

import android.view.View;

import java.util.HashMap;

public class q {
    public final HashMap<Integer, f_2> views = new HashMap<>();
    public final ChannelHandler B0 = new ChannelHandler(this, views);
    public final AccessibilityEvents n0 = new AccessibilityEvents();
    public boolean w0;

    public boolean f(int viewId) {
        return views.containsKey(viewId);
    }

    public View k(int viewId) {
        f_2 platformView = views.get(viewId);
        return platformView == null ? null : platformView.getView();
    }

    public void m() {
        n0.a = null;
    }
}
