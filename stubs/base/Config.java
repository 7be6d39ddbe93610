// Stand-in for a library's default configuration the code only stores (role unclear from the callers).
package base;

public class Config {
}
