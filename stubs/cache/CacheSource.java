// Stand-in for a cache's source the code only stores (role unclear from the callers).
package cache;

public class CacheSource {
}
