// Stand-in for the Flutter embedding's FlutterActivity: holds the engine's messenger and platform-view
// registry, calls the app's configure hook, and shows the platform views the UI side creates.
package host;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import helpers.ViewFactory;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.f_2;
import io.flutter.plugin.platform.m_2;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class HostActivity extends Activity {
    public final HostMessenger messenger = new HostMessenger();
    public final m_2 viewRegistry = new m_2();
    public final Map<Integer, f_2> platformViews = new HashMap<>();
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
        ViewFactory factory = (ViewFactory) viewRegistry.Y.get(viewType);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        f_2 platformView = factory.create(this, viewId, params != null ? StandardMessageCodec.INSTANCE.decodeMessage(params) : null);
        platformViews.put(viewId, platformView);
        root.addView(platformView.getView());
        return platformView.getView();
    }

    public void disposePlatformView(int viewId) {
        f_2 platformView = platformViews.remove(viewId);
        if (platformView != null) {
            root.removeView(platformView.getView());
            platformView.dispose();
        }
    }
}
