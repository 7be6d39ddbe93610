// Stand-in for Tink's global flag validateKeysetsOnParsing (off unless set).
package config;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeysetFlags {
    public static final KeysetFlags validateKeysetsOnParsing = new KeysetFlags();

    public final AtomicBoolean value = new AtomicBoolean(false);
}
