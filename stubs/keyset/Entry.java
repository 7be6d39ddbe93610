// Stand-in for Tink's KeysetHandle.Entry; an unknown proto status reads as DISABLED, as in Tink.
package keyset;

import common.CryptoKey;

import proto.KeyStatusType;

public final class Entry {
    private final CryptoKey key;
    public final KeyStatusType protoStatus;
    public final Status status;
    public final int id;
    public final boolean isPrimary;
    public final boolean parseFailed;

    public Entry(CryptoKey key, KeyStatusType protoStatus, int id, boolean isPrimary, boolean parseFailed) {
        this.key = key;
        this.protoStatus = protoStatus;
        this.status = switch (protoStatus) {
            case ENABLED -> Status.ENABLED;
            case DESTROYED -> Status.DESTROYED;
            default -> Status.DISABLED;
        };
        this.id = id;
        this.isPrimary = isPrimary;
        this.parseFailed = parseFailed;
    }

    public CryptoKey getKey() {
        return key;
    }
}
