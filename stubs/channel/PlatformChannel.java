// Stand-in for the Flutter embedding's MethodChannel under another name.
package channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class PlatformChannel extends MethodChannel {
    public PlatformChannel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }
}
