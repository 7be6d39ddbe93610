// Stand-in for webview_flutter's pigeon proxy-API registrar under its shrunk name: Y messenger, Z instance
// manager, h() codec (standard values as such, other objects as 128 + instance identifier).
package B;

import V4.f_2;
import V4.l_2;
import e5.d_2;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public class i2_2 {
    public final f_2 Y;
    public final d_2 Z;
    private final l_2 codec = new Codec();

    public i2_2(f_2 messenger, d_2 instances) {
        this.Y = messenger;
        this.Z = instances;
    }

    public final l_2 h() {
        return codec;
    }

    private final class Codec extends StandardMessageCodec implements l_2 {
        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            if (value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                    || value instanceof byte[] || value instanceof List || value instanceof Map) {
                super.writeValue(out, value);
            } else {
                out.write(128);
                super.writeValue(out, Z.identifierFor(value));
            }
        }

        @Override
        protected Object readValue(ByteBuffer buffer) {
            if (!buffer.hasRemaining() || buffer.get(buffer.position()) != (byte) 128) {
                return super.readValue(buffer);
            }
            buffer.get();
            return Z.instance((Long) super.readValue(buffer));
        }
    }
}
