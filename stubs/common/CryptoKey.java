// Stand-in for Tink's Key: every key reports the id it must be stored under, or null.
package common;

public abstract class CryptoKey {
    public abstract Integer getIdRequirement();
}
