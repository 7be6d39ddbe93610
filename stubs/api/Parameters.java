// Stand-in for Tink's Parameters: what a key is for, without its secret.
package api;

public interface Parameters {
}
