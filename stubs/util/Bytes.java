// Stand-in for Tink's Bytes: an immutable byte sequence compared by content.
package util;

import java.util.Arrays;

public final class Bytes {
    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    public static Bytes copyFrom(byte[] data) {
        return new Bytes(data.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Bytes other && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
