// Stand-in for the contents of Tink's SerializationRegistry: key parsers and serializers.
package registry;

import internal.KeyParser;
import internal.KeySerializer;

import java.util.HashMap;

public final class ParserIndex {
    public final HashMap<SerializationKey, KeyParser> parsers = new HashMap<>();
    public final HashMap<Class<?>, KeySerializer> serializers = new HashMap<>();
}
