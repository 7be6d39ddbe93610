// Stand-in for Tink's parser index key: the serialization class and the object identifier (type URL).
package registry;

public record SerializationKey(Class<?> serializationClass, Object identifier) {
}
