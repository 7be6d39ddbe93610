package webview.callbacks;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Hands out the operation for a call's options: one per distinct options map, made on first use. */
public final class CallGateway {
  private final Function<CallOptions, CallOperation> factory;
  private final Map<Map<String, Object>, CallOperation> operations = new HashMap<>();

  public CallGateway(Function<CallOptions, CallOperation> factory) {
    this.factory = factory;
  }

  public static CallOperation operationFor(CallGateway gateway, CallOptions options) {
    synchronized (gateway.operations) {
      return gateway.operations.computeIfAbsent(options.values, key -> gateway.factory.apply(options));
    }
  }
}
