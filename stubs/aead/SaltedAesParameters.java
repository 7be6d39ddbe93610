// Stand-in for Tink's XAesGcmParameters: the salt size.
package aead;

public final class SaltedAesParameters implements api.Parameters {
    public final int saltSizeBytes;

    public SaltedAesParameters(int saltSizeBytes) {
        this.saltSizeBytes = saltSizeBytes;
    }
}
