// Stand-in for Tink's global flags: validateKeysetsOnParsing (off unless set) makes parsing a
// keyset refuse bad keys at once.
package config;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeysetFlags {
    public static final KeysetFlags validateKeysetsOnParsing = new KeysetFlags();

    public final AtomicBoolean value = new AtomicBoolean(false);
}
