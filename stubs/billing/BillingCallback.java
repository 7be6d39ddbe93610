// Stand-in for a billing callback interface with no members the code calls.
package billing;

public interface BillingCallback {
}
