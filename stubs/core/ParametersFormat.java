// Stand-in for Tink's TinkProtoParametersFormat for DEK parameters (Tink's, AEAD config registered).
package core;

import aead.DekParameters;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AeadParameters;

import java.security.GeneralSecurityException;

public final class ParametersFormat {
    static {
        try {
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static byte[] serialize(DekParameters parameters) throws GeneralSecurityException {
        return TinkProtoParametersFormat.serialize(parameters.parameters);
    }

    public static DekParameters parse(byte[] serialized) throws GeneralSecurityException {
        Parameters parameters = TinkProtoParametersFormat.parse(serialized);
        // Unlike Tink's TinkProtoParametersFormat.parse, which returns any registered Parameters,
        // this stub throws for anything that is not AEAD parameters.
        if (!(parameters instanceof AeadParameters aeadParameters)) {
            throw new GeneralSecurityException("Not AEAD parameters: " + parameters);
        }
        return new DekParameters(aeadParameters);
    }
}
