// Stand-in for Tink's Serialization: a key or its parameters in serialized form.
package internal;

public interface Serialization {
}
