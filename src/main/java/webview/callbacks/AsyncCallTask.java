/*
 * Runs one of five background jobs, chosen by the arity fixed at construction. Arity 0 reads the
 * "options" map from a Flutter MethodCall, wraps it in CallOptions, gets a CallOperation from the
 * CallGateway in context and starts it. Rejected arguments and thrown exceptions in that job go
 * back through the MainThreadReplier in replier. Arity 1 runs the call in payload and posts its
 * result to the Handler in context. Every other arity passes payload, replier and context to a
 * static method on z_2.
 */
package webview.callbacks;

import D3.C_2;

import L5.u_2;

import X0.J_2;

import android.os.Handler;

import g3.h0_2;

import io.flutter.plugin.common.MethodCall;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import t2.z_2;

public final class AsyncCallTask implements Runnable {
  // Selects which task run() performs.
  public final int arity;
  /**
   * Untyped and reassignable; each case casts these three fields to its own types, so the stored
   * objects must match the arity.
   */
  public Object replier;
  public Object payload;
  public Object context;

  @Override
  public final void run() {
    switch (arity) {
      case 0:
        try {
          MethodCall methodCall = (MethodCall) this.payload;
          // A null MethodCall and null arguments both take the else branch.
          if (methodCall != null && methodCall.arguments != null) {
            
            if (!(methodCall.arguments instanceof Map)) {
              reportError(new IllegalArgumentException("Method call arguments must be a Map"));
              return;
            }
            
            Map<String, Object> args = (Map<String, Object>) methodCall.arguments;
            Object optionsObj = args.get("options");
            // A missing or non-Map "options" value becomes an empty map, so CallOptions always
            // gets a map; arguments {"id": 1} give empty options.
            Map<String, Object> options = optionsObj instanceof Map ? (Map<String, Object>) optionsObj : new HashMap<>();
            
            final CallOptions optionsWrapper = new CallOptions(options);
            
            CallOperation operation = CallGateway.operationFor((CallGateway) this.context, optionsWrapper);
            operation.start(optionsWrapper, new J_2(this, operation, optionsWrapper, 13, false));
          } else {
            reportError(new IllegalArgumentException("Method call arguments are null"));
          }
        } catch (Exception e) {
          reportError(e);
        }
        break;
        
      case 1:
        Object result = null;
        try {
          result = ((r0.d_2) this.payload).call();
        } catch (Exception e) {
          // A failed call is delivered as a null result.
        }
        ((Handler) this.context).post(new h0_2((X.d_2) this.replier, 8, result));
        break;
        
      case 2:
        z_2.W((z_2) this.payload, (l3.l_2) this.replier, (C_2) this.context);
        break;
        
      case 3:
        z_2.V((z_2) this.payload, (V1.f_2) this.replier, (V3.b_2) this.context);
        break;
        
      default:
        // Reached for arity 4 and any value outside 0 to 3.
        z_2.U((z_2) this.payload, (u_2) this.replier, (V3.b_2) this.context);
        break;
    }
  }

  /**
   * Sends the fixed code "Exception encountered", the exception message (or "Unknown error" when
   * it is null) and the full stack trace text as details. It casts replier to MainThreadReplier,
   * so it only fits arity 0 tasks.
   */
  public void reportError(Exception e) {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    e.printStackTrace(printWriter);
    String errorString = stringWriter.toString();
    String errorMessage = e.getMessage() != null ? e.getMessage() : "Unknown error";
    ((MainThreadReplier) this.replier).error("Exception encountered", errorMessage, errorString);
  }

  /**
   * Leaves every field null; context must be set before run(), because a null payload only yields
   * a null result, but a null Handler throws.
   */
  public AsyncCallTask() {
    this.arity = 1;
  }

  public AsyncCallTask(CallGateway callGateway, MethodCall methodCall, MainThreadReplier replier) {
    this.arity = 0;
    this.context = callGateway;
    this.payload = methodCall;
    this.replier = replier;
  }

  /**
   * Arity 2, 3 and higher route payload to W, V and U on z_2; a mismatched replier or context type
   * fails with ClassCastException inside run().
   */
  public AsyncCallTask(z_2 payload, Object replier, Object context, int arity) {
    this.arity = arity;
    this.payload = payload;
    this.replier = replier;
    this.context = context;
  }
}
