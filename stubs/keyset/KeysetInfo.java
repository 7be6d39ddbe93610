// Stand-in for Tink's keyset description (Tink's KeysetInfo proto); marker is read by getPrimitive.
package keyset;

import com.google.crypto.tink.proto.Keyset;

import proto.KeysetProto;

public final class KeysetInfo {
    public static int marker;

    public static com.google.crypto.tink.proto.KeysetInfo describe(KeysetProto keyset) {
        com.google.crypto.tink.proto.KeysetInfo.Builder info = com.google.crypto.tink.proto.KeysetInfo.newBuilder()
                .setPrimaryKeyId(keyset.p.getPrimaryKeyId());
        for (Keyset.Key key : keyset.p.getKeyList()) {
            info.addKeyInfo(com.google.crypto.tink.proto.KeysetInfo.KeyInfo.newBuilder()
                    .setTypeUrl(key.getKeyData().getTypeUrl()).setStatus(key.getStatus())
                    .setKeyId(key.getKeyId()).setOutputPrefixType(key.getOutputPrefixType()));
        }
        return info.build();
    }
}
