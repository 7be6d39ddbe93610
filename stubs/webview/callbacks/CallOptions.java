// Stand-in for the secure-storage plugin's internal call options.
package webview.callbacks;

import java.util.Map;

/** The "options" map of a secure-storage method call. */
public final class CallOptions {
  public final Map<String, Object> values;

  public CallOptions(Map<String, Object> values) {
    this.values = values;
  }
}
