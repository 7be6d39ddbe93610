// Stand-in for Tink's AeadKey: the id requirement and the output prefix the key's ciphertexts start
// with (Tink's 5-byte prefix when there is an id requirement, none otherwise).
package aead;

import core.Key;

import internal.OutputPrefixUtil;

import util.Bytes;

public abstract class AeadKey extends Key {
    public final Integer idRequirement;
    public final Bytes outputPrefix;

    protected AeadKey(Integer idRequirement) {
        this.idRequirement = idRequirement;
        this.outputPrefix = idRequirement == null ? OutputPrefixUtil.EMPTY_PREFIX : OutputPrefixUtil.tinkPrefix(idRequirement);
    }

    @Override
    public Integer getIdRequirement() {
        return idRequirement;
    }
}
