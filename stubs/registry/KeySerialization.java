// Stand-in for Tink's ProtoKeySerialization as the keyset sees it; identifier is the type URL.
package registry;

import com.google.crypto.tink.shaded.protobuf.h_2;

import internal.ProtoKeySerialization;
import internal.Serialization;

import proto.KeyMaterialType;
import proto.OutputPrefixType;

public class KeySerialization implements Serialization {
    public final String typeUrl;
    public final Object identifier;
    public final h_2 value;
    public final KeyMaterialType materialType;
    public final OutputPrefixType prefixType;
    public final Integer idRequirement;

    protected KeySerialization(String typeUrl, h_2 value, KeyMaterialType materialType, OutputPrefixType prefixType,
            Integer idRequirement) {
        this.typeUrl = typeUrl;
        // Here the identifier is the type URL string itself; Tink's ProtoKeySerialization keeps
        // the URL's bytes instead.
        this.identifier = typeUrl;
        this.value = value;
        this.materialType = materialType;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }

    public static KeySerialization create(String typeUrl, h_2 value, KeyMaterialType materialType,
            OutputPrefixType prefixType, Integer idRequirement) {
        return ProtoKeySerialization.create(typeUrl, value, materialType, prefixType, idRequirement);
    }
}
