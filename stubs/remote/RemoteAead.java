// Stand-in for the AEAD a KMS client gives for a key the service holds.
package remote;

public final class RemoteAead extends subtle.PrefixedAead {
    public RemoteAead(com.google.crypto.tink.Aead aead) {
        super(aead, new byte[0]);
    }
}
