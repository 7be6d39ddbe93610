// Stand-in for Tink's PrfMac: the PRF's output cut to the tag size (Tink's, held as mac).
package subtle;

import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

public final class TruncatedMac {
    final PrfMac mac;

    public TruncatedMac(HmacPrf prf, int tagSizeBytes) throws GeneralSecurityException {
        mac = new PrfMac(prf.prf, tagSizeBytes);
    }
}
