// Stand-in for Tink's Aead; it extends Tink's own so that Tink's primitives pass for these.
package api;

public interface Aead extends com.google.crypto.tink.Aead {
}
