// Stand-in for a cache's source that PluginBridge's variant 13 only stores beside its locked map.
package cache;

public class CacheSource {
}
