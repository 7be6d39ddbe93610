// Stand-in for the secure-storage plugin's internal gateway from call options to operations.
package webview.callbacks;

import java.util.function.Function;

/** Hands out the operation for a call's options, made by the factory it was given. */
public final class CallGateway {
  private final Function<CallOptions, CallOperation> factory;

  public CallGateway(Function<CallOptions, CallOperation> factory) {
    this.factory = factory;
  }

  public static CallOperation operationFor(CallGateway gateway, CallOptions options) {
    return gateway.factory.apply(options);
  }
}
