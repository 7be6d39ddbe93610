// Stand-in for a library receiver the code only stores (role unclear from the callers).
package callbacks;

public class Receiver {
}
