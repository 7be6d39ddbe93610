// Stand-in for the Flutter embedding's EventChannel.EventSink under another name.
package messaging;

import io.flutter.plugin.common.EventChannel;

public interface EventSink extends EventChannel.EventSink {
}
