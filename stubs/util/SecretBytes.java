// Stand-in for Tink's SecretBytes: the key material of a key, value its bytes.
package util;

public final class SecretBytes {
    public final Bytes value;

    public SecretBytes(byte[] value) {
        this.value = Bytes.copyFrom(value);
    }
}
