// Stand-in for Tink's ProtoKeySerialization (see registry.KeySerialization).
package internal;

import com.google.crypto.tink.shaded.protobuf.h_2;

import proto.KeyMaterialType;
import proto.OutputPrefixType;

import registry.KeySerialization;

public final class ProtoKeySerialization extends KeySerialization {
    public final OutputPrefixType outputPrefixType;

    private ProtoKeySerialization(String typeUrl, h_2 value, KeyMaterialType materialType,
            OutputPrefixType prefixType, Integer idRequirement) {
        super(typeUrl, value, materialType, prefixType, idRequirement);
        this.outputPrefixType = prefixType;
    }

    public static ProtoKeySerialization create(String typeUrl, h_2 value, KeyMaterialType materialType,
            OutputPrefixType prefixType, Integer idRequirement) {
        // Unlike Tink's create, nothing here checks that a RAW key has no id requirement and that
        // other keys have one.
        return new ProtoKeySerialization(typeUrl, value, materialType, prefixType, idRequirement);
    }
}
