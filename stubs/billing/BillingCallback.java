// Stand-in for a billing library callback interface; the code calls none of its methods.
package billing;

public interface BillingCallback {
}
