// Stand-in for Tink's SerializationRegistry contents: key parsers by (serialization class, type
// URL), key serializers by key class; parameters parsers by type URL, serializers by class.
package registry;

import internal.KeyParser;
import internal.KeySerializer;
import internal.ParametersParser;
import internal.ParametersSerializer;

import java.util.HashMap;

public final class ParserIndex {
    public final HashMap<SerializationKey, KeyParser> parsers = new HashMap<>();
    public final HashMap<Class<?>, KeySerializer> serializers = new HashMap<>();
    public final HashMap<String, ParametersParser> parametersParsers = new HashMap<>();
    public final HashMap<Class<?>, ParametersSerializer> parametersSerializers = new HashMap<>();
}
