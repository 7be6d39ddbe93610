// Stand-in for Tink's KmsEnvelopeAead (Tink's): a fresh DEK per message, wrapped by the remote KEK.
package aead;

import api.Aead;

import core.ParametersFormat;

import java.security.GeneralSecurityException;

import proto.KeyTemplate;

import remote.RemoteAead;

public final class KmsEnvelopeAead implements Aead {
    /** The empty associated data the KEK wraps the DEK with. */
    public static final byte[] BYTES = new byte[0];

    private final com.google.crypto.tink.Aead aead;

    public KmsEnvelopeAead(KeyTemplate dekTemplate, RemoteAead remote) throws GeneralSecurityException {
        aead = com.google.crypto.tink.aead.KmsEnvelopeAead.create(
                ParametersFormat.parse(dekTemplate.f().toByteArray()).parameters, remote);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aead.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aead.decrypt(ciphertext, associatedData);
    }
}
