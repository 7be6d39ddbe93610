// Stand-in for Kotlin's Function0 with no result.
package functions;

public interface Callback {
    void invoke();
}
