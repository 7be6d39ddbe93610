// Stand-in for Tink's Key under its other name (see common.CryptoKey).
package core;

public abstract class Key extends common.CryptoKey {
}
