// Stand-in for the primitive factory Tink hands a wrapper (mode: the shrinker's lambda kind).
package registry;

import common.CryptoKey;

import java.security.GeneralSecurityException;

public final class WrapperContext {
    private final WrapperIndex index;

    public WrapperContext(WrapperIndex index, int mode, PrimitiveWrapper wrapper) {
        this.index = index;
    }

    public Object create(CryptoKey key) throws GeneralSecurityException {
        return index.createPrimitive(key);
    }
}
