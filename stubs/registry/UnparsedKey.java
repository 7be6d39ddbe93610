// Stand-in for Tink's LegacyProtoKey as the keyset makes it for a key no parser read.
package registry;

import internal.LegacyProtoKey;
import internal.ProtoKeySerialization;

public final class UnparsedKey extends LegacyProtoKey {
    public UnparsedKey(KeySerialization serialization) {
        super((ProtoKeySerialization) serialization);
    }
}
