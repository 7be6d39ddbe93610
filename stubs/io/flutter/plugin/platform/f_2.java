// Stand-in for the Flutter embedding's PlatformView: an Android view shown inside the UI.
package io.flutter.plugin.platform;

import android.view.View;

public interface f_2 {
    View getView();

    default void dispose() {
    }
}
