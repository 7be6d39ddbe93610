// Stand-in for a library's state object that PluginBridge's variants 4 and 7 create and only store.
package base;

public class State {
}
