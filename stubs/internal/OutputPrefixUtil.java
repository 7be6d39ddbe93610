// Stand-in for Tink's OutputPrefixUtil: marker byte and big-endian key id.
package internal;

import java.nio.ByteBuffer;

import util.Bytes;

public final class OutputPrefixUtil {
    public static final Bytes EMPTY_PREFIX = Bytes.copyFrom(new byte[0]);

    public static Bytes legacyPrefix(Integer id) {
        return prefix(0, id);
    }

    public static Bytes tinkPrefix(Integer id) {
        return prefix(1, id);
    }

    private static Bytes prefix(int marker, int id) {
        return Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) marker).putInt(id).array());
    }
}
