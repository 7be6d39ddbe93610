// Stand-in for a library's default configuration that PluginBridge.createDefault makes and PluginBridge's
// variant 4 only stores.
package base;

public class Config {
}
