// Stand-in for Tink's KeyStatus of a keyset entry.
package keyset;

public enum Status {
    ENABLED, DISABLED, DESTROYED
}
