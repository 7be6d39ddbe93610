// Stand-in for the Flutter embedding's second platform-views controller under its shrunk name: X view
// registry, Z context, j0 engine, m0 accessibility events, n0 views by id, v0 channel handler.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public class p_2 {
    public final m_2 X;
    public final Context Z;
    public FlutterJNI j0;
    public final AccessibilityEvents m0 = new AccessibilityEvents();
    public final HashMap<Integer, f_2> n0 = new HashMap<>();
    public final ChannelHandler v0 = new ChannelHandler(this, n0);

    public p_2(m_2 registry, Context context) {
        this.X = registry;
        this.Z = context;
    }

    public View k(int viewId) {
        f_2 platformView = n0.get(viewId);
        return platformView == null ? null : platformView.getView();
    }

    public void m() {
        m0.a = null;
    }
}
