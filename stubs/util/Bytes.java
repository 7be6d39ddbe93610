// Stand-in for Tink's Bytes: an immutable byte sequence.
package util;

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
}
