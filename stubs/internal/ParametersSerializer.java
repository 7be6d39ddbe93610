// Stand-in for Tink's ParametersSerializer: writes parameters as a key template.
package internal;

import api.Parameters;

import java.security.GeneralSecurityException;

public interface ParametersSerializer {
    ProtoParametersSerialization serializeKey(Parameters parameters) throws GeneralSecurityException;
}
