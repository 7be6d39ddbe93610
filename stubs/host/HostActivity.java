// Stand-in for the Flutter embedding's FlutterActivity: holds the engine's messenger and platform-view
// registry, calls the app's configure hook, and shows the platform views the UI side creates through the
// views role of PluginBridge (its two controllers q and p_2; p_2 holds the views by id).
package host;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import channels.CreationRequest;
import de.blinkt.openvpn.core.PluginBridge;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.f_2;
import io.flutter.plugin.platform.m_2;
import io.flutter.plugin.platform.p_2;
import io.flutter.plugin.platform.q;

import java.nio.ByteBuffer;
import java.util.Map;

public class HostActivity extends Activity {
    public final HostMessenger messenger = new HostMessenger();
    public final m_2 viewRegistry = new m_2();
    public final p_2 viewController = new p_2(viewRegistry, this);
    public final Map<Integer, f_2> platformViews = viewController.n0;
    public final PluginBridge views = new PluginBridge(new q(), viewController, 0, false);
    public FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        setContentView(root);
        configureFlutterEngine(messenger, viewRegistry);
    }

    /** The app's hook: registers its channels and view factories. */
    public void configureFlutterEngine(BinaryMessenger messenger, m_2 registry) {
    }

    /** Creates a platform view of a registered type, as the UI side asks for one. */
    public View createPlatformView(int viewId, String viewType, ByteBuffer params) {
        views.createPlatformView(new CreationRequest(viewId, viewType, params, View.LAYOUT_DIRECTION_LTR));
        View view = views.k(viewId);
        root.addView(view);
        return view;
    }

    public void disposePlatformView(int viewId) {
        views.disposeView(viewId);
    }
}
