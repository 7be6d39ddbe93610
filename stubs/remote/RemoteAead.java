// Stand-in for the AEAD a KMS client gives for a key the service holds.
package remote;

public interface RemoteAead extends api.Aead {
}
