// Stand-in for the Flutter embedding's PlatformViewFactory.
package helpers;

import android.content.Context;

import io.flutter.plugin.platform.f_2;

public interface ViewFactory {
    f_2 create(Context context, int viewId, Object args);
}
