// Stand-in for Tink's PrfHmacJce (Tink's, held as prf).
package subtle;

import com.google.crypto.tink.subtle.PrfHmacJce;

import fips.FipsCompatibility;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrf {
    public static final FipsCompatibility FIPS = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

    final PrfHmacJce prf;

    public HmacPrf(String algorithm, SecretKeySpec key) throws GeneralSecurityException {
        prf = new PrfHmacJce(algorithm, key);
    }
}
