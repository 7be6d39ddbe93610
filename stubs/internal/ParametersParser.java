// Stand-in for Tink's ParametersParser: rebuilds parameters from a key template.
package internal;

import api.Parameters;

import java.security.GeneralSecurityException;

public interface ParametersParser {
    Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException;
}
