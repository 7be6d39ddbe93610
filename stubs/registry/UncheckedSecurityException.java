// Stand-in for Tink's unchecked wrapper of a GeneralSecurityException.
package registry;

import java.security.GeneralSecurityException;

public final class UncheckedSecurityException extends RuntimeException {
    public UncheckedSecurityException(GeneralSecurityException cause) {
        super(cause);
    }
}
