// Stand-in for Tink's PrimitiveConstructor: builds the primitive of a key.
package internal;

import core.Key;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(Key key) throws GeneralSecurityException;
}
