// Stand-in for the Flutter embedding's platform-views accessibility delegate under its shrunk name:
// c attach bridge, f uses a virtual display, k view by id, m detach bridge.
package io.flutter.plugin.platform;

import android.view.View;

public interface i {
    void c(io.flutter.view.l_2 bridge);

    boolean f(int viewId);

    View k(int viewId);

    void m();
}
