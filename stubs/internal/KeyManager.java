// Stand-in for Tink's legacy KeyManager: builds the primitive of a serialized key proto.
package internal;

import com.google.crypto.tink.shaded.protobuf.h_2;

import java.security.GeneralSecurityException;

public interface KeyManager {
    Object getPrimitive(h_2 serializedKey) throws GeneralSecurityException;
}
