// Stand-in for Tink's PrimitiveWrapper: joins the primitives of a keyset's keys into one.
package registry;

import java.security.GeneralSecurityException;

public interface PrimitiveWrapper {
    /** keysetHandle is the keyset role of PluginBridge. */
    Object wrap(Object keysetHandle, WrapperContext context) throws GeneralSecurityException;
}
