// Stand-in for Tink's MutablePrimitiveRegistry; GLOBAL holds the Aead wrapper and AEAD key modes.
package registry;

import aead.AeadWrapper;
import aead.AesCtrHmacAeadKey;
import aead.AesEaxKey;
import aead.AesGcmKey;
import aead.AesGcmSivKey;
import aead.ChaCha20Poly1305Key;
import aead.KmsAeadKey;
import aead.KmsEnvelopeAeadKey;
import aead.SaltedAesKey;
import aead.XChaCha20Poly1305Key;

import api.Aead;

import app.crypto.adapters.MultiModeSerializer;

import internal.LegacyProtoKey;

import java.util.concurrent.atomic.AtomicReference;

public final class WrapperRegistry {
    public static final WrapperRegistry GLOBAL = new WrapperRegistry();

    public final AtomicReference<WrapperIndex> index = new AtomicReference<>(new WrapperIndex());

    /**
     * GLOBAL starts with the Aead wrapper and these AEAD key constructors, while Tink's mutable
     * registry gets its entries as key managers register.
     */
    private WrapperRegistry() {
        WrapperIndex i = index.get();
        i.wrappers.put(Aead.class, new AeadWrapper());
        i.constructors.put(LegacyProtoKey.class, new MultiModeSerializer(12));
        i.constructors.put(UnparsedKey.class, new MultiModeSerializer(12));
        i.constructors.put(AesCtrHmacAeadKey.class, new MultiModeSerializer(13));
        i.constructors.put(AesEaxKey.class, new MultiModeSerializer(14));
        i.constructors.put(AesGcmKey.class, new MultiModeSerializer(15));
        i.constructors.put(AesGcmSivKey.class, new MultiModeSerializer(16));
        i.constructors.put(ChaCha20Poly1305Key.class, new MultiModeSerializer(17));
        i.constructors.put(KmsAeadKey.class, new MultiModeSerializer(18));
        i.constructors.put(KmsEnvelopeAeadKey.class, new MultiModeSerializer(19));
        i.constructors.put(SaltedAesKey.class, new MultiModeSerializer(28));
        i.constructors.put(XChaCha20Poly1305Key.class, new MultiModeSerializer(29));
    }
}
