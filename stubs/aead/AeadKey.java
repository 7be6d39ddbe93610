// Stand-in for Tink's AeadKey: id requirement, output prefix (Tink's 5-byte one if there is an id).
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
