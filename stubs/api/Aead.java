// Stand-in for Tink's Aead primitive: encrypt and decrypt with associated data. It extends Tink's own
// interface so that Tink's primitives and these ones pass for each other.
package api;

public interface Aead extends com.google.crypto.tink.Aead {
}
