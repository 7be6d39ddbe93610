// Stand-in for the Flutter embedding's accessibility-events delegate of a views controller: a the bridge.
package io.flutter.plugin.platform;

public final class AccessibilityEvents {
    public io.flutter.view.l_2 a;
}
