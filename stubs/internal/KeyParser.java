// Stand-in for Tink's KeyParser: rebuilds a key from its serialization.
package internal;

import core.Key;

import java.security.GeneralSecurityException;

public interface KeyParser {
    Key parseKey(Serialization serialization) throws GeneralSecurityException;
}
