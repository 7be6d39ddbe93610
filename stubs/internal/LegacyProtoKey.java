// Stand-in for Tink's LegacyProtoKey: a key known only by its proto serialization.
package internal;

import core.Key;

import java.security.GeneralSecurityException;

import proto.OutputPrefixType;

public class LegacyProtoKey extends Key {
    public final ProtoKeySerialization serialization;

    public LegacyProtoKey(ProtoKeySerialization serialization) {
        this.serialization = serialization;
    }

    /** RAW keys carry no id requirement, keys of every other prefix type carry one. */
    public static void checkSerialization(ProtoKeySerialization serialization) throws GeneralSecurityException {
        if ((serialization.outputPrefixType == OutputPrefixType.RAW) != (serialization.idRequirement == null)) {
            throw new GeneralSecurityException("Id requirement does not fit output prefix type "
                    + serialization.outputPrefixType);
        }
    }

    @Override
    public Integer getIdRequirement() {
        return serialization.idRequirement;
    }
}
