// Stand-in for a library receiver that PluginBridge's variant 7 only stores.
package callbacks;

public class Receiver {
}
