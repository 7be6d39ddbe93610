// Stand-in for Tink's PrimitiveRegistry: wrappers by primitive, constructors by key class.
package registry;

import common.CryptoKey;

import core.Key;

import internal.PrimitiveFactory;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class WrapperIndex {
    public final HashMap<Class<?>, PrimitiveWrapper> wrappers = new HashMap<>();
    public final HashMap<Class<?>, PrimitiveFactory> constructors = new HashMap<>();

    /**
     * Looks up by key class only; Tink also matches the requested primitive class.
     */
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        PrimitiveFactory factory = constructors.get(key.getClass());
        if (factory == null) {
            throw new GeneralSecurityException("No primitive constructor for " + key.getClass());
        }
        return factory.createPrimitive((Key) key);
    }
}
