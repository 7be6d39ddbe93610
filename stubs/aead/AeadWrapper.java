// Stand-in for Tink's AeadWrapper: encrypts with the primary key's AEAD; decrypts with the enabled
// keys whose output prefix starts the ciphertext, then with those that have no prefix.
package aead;

import api.Aead;

import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import keyset.Entry;
import keyset.Status;

import registry.PrimitiveWrapper;
import registry.WrapperContext;

import subtle.PrefixedAead;

public final class AeadWrapper implements PrimitiveWrapper {
    @Override
    public Object wrap(Object keysetHandle, WrapperContext context) throws GeneralSecurityException {
        List<Entry> entries;
        Entry primary;
        // The handle is PluginBridge's keyset role; its entry list (primary) and getPrimary are read
        // by name so that this stand-in builds apart from that class.
        try {
            entries = (List<Entry>) keysetHandle.getClass().getField("primary").get(keysetHandle);
            primary = (Entry) keysetHandle.getClass().getMethod("getPrimary").invoke(keysetHandle);
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new GeneralSecurityException(e);
        }
        PrefixedAead primaryAead = (PrefixedAead) context.create(primary.getKey());
        List<PrefixedAead> enabled = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.status == Status.ENABLED) {
                enabled.add(entry == primary ? primaryAead : (PrefixedAead) context.create(entry.getKey()));
            }
        }
        return new Aead() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                return primaryAead.encrypt(plaintext, associatedData);
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                for (boolean raw : new boolean[] {false, true}) {
                    for (PrefixedAead aead : enabled) {
                        if ((aead.prefix.length == 0) == raw && aead.matches(ciphertext)) {
                            try {
                                return aead.decrypt(ciphertext, associatedData);
                            } catch (GeneralSecurityException e) {
                                // Another key may fit.
                            }
                        }
                    }
                }
                throw new GeneralSecurityException("decryption failed");
            }
        };
    }
}
