// Stand-in for a cache interface with no members the code calls.
package cache;

public interface CacheAccess {
}
