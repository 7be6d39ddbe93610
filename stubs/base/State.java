// Stand-in for a library's state object the code only creates and stores (role unclear from the callers).
package base;

public class State {
}
