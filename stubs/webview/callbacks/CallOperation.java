// Stand-in for the secure-storage plugin's internal operation type.
package webview.callbacks;

/** A secure-storage operation: runs with the call's options and reports once to the callback. */
public interface CallOperation {
  void start(CallOptions options, ResultCallback callback);
}
