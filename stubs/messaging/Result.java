// Stand-in for the Flutter embedding's MethodChannel.Result under another name.
package messaging;

import io.flutter.plugin.common.MethodChannel;

public interface Result extends MethodChannel.Result {
}
