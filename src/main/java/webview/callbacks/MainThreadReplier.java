/*
 * Wraps a MethodChannel.Result so that success, error and notImplemented replies always reach
 * target from the main looper, however they are called. Each method posts a runnable to a Handler
 * bound to the main looper and returns at once. Mode 0 and the other modes differ only in which
 * runnables they build.
 */
package webview.callbacks;

import B.G_2;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

public final class MainThreadReplier implements MethodChannel.Result {
  public final int mode;
  public final Handler handler;
  public final MethodChannel.Result target;

  @Override
  public final void error(String code, String message, Object details) {
    // Both modes reach target.error on the main thread, through DispatchTask arity 0 or 6.
    switch (mode) {
      case 0: {
        Handler handler = this.handler;
        DispatchTask runnable = new DispatchTask(this, code, message, details, 0);
        handler.post(runnable);
        return;
      }
      default: {
        // In the non-zero modes a null code throws on the calling thread before anything is
        // posted; mode 0 posts it unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "errorCode");
        Handler handler = this.handler;
        DispatchTask runnable = new DispatchTask(this, code, message, details, 6);
        handler.post(runnable);
        return;
      }
    }
  }

  @Override
  public final void success(Object result) {
    switch (mode) {
      case 0: {
        Handler handler = this.handler;
        Z0.o_2 runnable = new Z0.o_2(this, 4, result);
        handler.post(runnable);
        return;
      }
      default: {
        Handler handler = this.handler;
        Z0.o_2 runnable = new Z0.o_2(this, 17, result);
        handler.post(runnable);
        return;
      }
    }
  }

  @Override
  public final void notImplemented() {
    switch (mode) {
      case 0: {
        MethodChannel.Result target = this.target;
        // A null target fails here on the caller's thread, not later on the main thread; mode 0
        // hands target itself to G_2, while other modes hand over this.
        Objects.requireNonNull(target);
        Handler handler = this.handler;
        G_2 runnable = new G_2(29, target);
        handler.post(runnable);
        return;
      }
      default: {
        Handler handler = this.handler;
        e5.b_2 runnable = new e5.b_2(5, this);
        handler.post(runnable);
        return;
      }
    }
  }

  /**
   * Both branches set the same fields; mode only matters in the reply methods, where 0 differs
   * from every other value.
   */
  public MainThreadReplier(MethodChannel.Result target, int mode) {
    this.mode = mode;
    switch (mode) {
      case 1:
        this.target = target;
        this.handler = new Handler(Looper.getMainLooper());
        return;
      default:
        this.handler = new Handler(Looper.getMainLooper());
        this.target = target;
        return;
    }
  }
}
