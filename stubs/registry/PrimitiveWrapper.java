// Stand-in for Tink's PrimitiveWrapper: joins the primitives of a keyset's keys into one.
package registry;

import de.blinkt.openvpn.core.PluginBridge;

import java.security.GeneralSecurityException;

public interface PrimitiveWrapper {
    Object wrap(PluginBridge keyset, WrapperContext context) throws GeneralSecurityException;
}
