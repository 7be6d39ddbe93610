// Stand-in for the Flutter embedding's AccessibilityBridge under its shrunk name; only passed around.
package io.flutter.view;

public class l_2 {
}
