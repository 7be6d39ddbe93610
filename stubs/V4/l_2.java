// Stand-in for the Flutter embedding's MessageCodec under its shrunk name.
package V4;

import io.flutter.plugin.common.MessageCodec;

public interface l_2 extends MessageCodec<Object> {
}
