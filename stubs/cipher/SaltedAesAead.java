// Stand-in for Tink's XAesGcm (salted AES-GCM, Tink's), with the output prefix.
package cipher;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.internal.XAesGcm;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

import subtle.PrefixedAead;

import util.Bytes;

public final class SaltedAesAead extends PrefixedAead {
    public SaltedAesAead(byte[] key, Bytes outputPrefix, int saltSizeBytes) throws GeneralSecurityException {
        super(XAesGcm.create(XAesGcmKey.create(
                XAesGcmParameters.create(XAesGcmParameters.Variant.NO_PREFIX, saltSizeBytes),
                SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get()), null)), outputPrefix.toByteArray());
    }
}
