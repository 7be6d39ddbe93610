// Stand-in for Tink's KeySerializer: serializes a key.
package internal;

import core.Key;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    ProtoKeySerialization createKeyData(Key key) throws GeneralSecurityException;
}
