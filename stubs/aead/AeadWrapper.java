// Stand-in for Tink's AeadWrapper: encrypts with the primary; decrypts by prefix, prefixed keys first.
package aead;

import api.Aead;

import de.blinkt.openvpn.core.PluginBridge;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import keyset.Entry;
import keyset.Status;

import registry.PrimitiveWrapper;
import registry.WrapperContext;

import subtle.PrefixedAead;

public final class AeadWrapper implements PrimitiveWrapper {
    @Override
    public Object wrap(PluginBridge keyset, WrapperContext context) throws GeneralSecurityException {
        Entry primary = keyset.getPrimary();
        PrefixedAead primaryAead = (PrefixedAead) context.create(primary.getKey());
        List<PrefixedAead> enabled = new ArrayList<>();
        for (Entry entry : (List<Entry>) keyset.primary) {
            if (entry.status == Status.ENABLED) {
                enabled.add((PrefixedAead) context.create(entry.getKey()));
            }
        }
        enabled.sort(Comparator.comparing(aead -> aead.prefix.length == 0));
        // Unlike Tink's wrapper, this one records no monitoring events for encryptions or for
        // failed decryptions.
        return new Aead() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                return primaryAead.encrypt(plaintext, associatedData);
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                for (PrefixedAead aead : enabled) {
                    if (aead.matches(ciphertext)) {
                        try {
                            return aead.decrypt(ciphertext, associatedData);
                        } catch (GeneralSecurityException e) {
                            // Another key may fit.
                        }
                    }
                }
                throw new GeneralSecurityException("decryption failed");
            }
        };
    }
}
