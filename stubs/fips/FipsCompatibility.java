// Stand-in for Tink's AlgorithmFipsCompatibility, read from Tink's FIPS setting.
package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public enum FipsCompatibility {
    ALGORITHM_NOT_FIPS, ALGORITHM_REQUIRES_BORINGCRYPTO;

    public boolean isCompatible() {
        return !TinkFipsUtil.useOnlyFips()
                || (this == ALGORITHM_REQUIRES_BORINGCRYPTO && TinkFipsUtil.fipsModuleAvailable());
    }
}
