// Stand-in for the Flutter embedding's PlatformViewRegistry: view type to factory.
package io.flutter.plugin.platform;

import helpers.ViewFactory;

import java.util.HashMap;

public final class m_2 {
    public final HashMap Y = new HashMap<>();

    /** Returns false when the view type already has a factory. */
    public boolean registerViewFactory(String viewType, ViewFactory factory) {
        if (Y.containsKey(viewType)) {
            return false;
        }
        Y.put(viewType, factory);
        return true;
    }
}
