package webview.callbacks;

import B.G_2;

import U4.r_2;

import V4.o_2;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

/**
 * Every reply is posted to the main looper, so this replier may be called from any thread.
 */
public final class MainThreadReplier implements o_2 {
  public final int mode;
  public final Handler handler;
  public final r_2 target;

  @Override
  public final void b(String code, String message, Object details) {
    // Both modes reach target.b on the main thread, through DispatchTask arity 0 or 6.
    switch (mode) {
      case 0: {
        Handler handler = this.handler;
        DispatchTask runnable = new DispatchTask(this, code, message, details, 0);
        handler.post(runnable);
        return;
      }
      default: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "errorCode");
        Handler handler = this.handler;
        DispatchTask runnable = new DispatchTask(this, code, message, details, 6);
        handler.post(runnable);
        return;
      }
    }
  }

  @Override
  public final void c(Object result) {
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
  public final void a() {
    switch (mode) {
      case 0: {
        r_2 target = this.target;
        // A null target fails here on the caller's thread, before anything is posted.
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
   * Both branches have the same effect: the Handler is bound to the main looper whichever thread
   * constructs this.
   */
  public MainThreadReplier(r_2 target, int i) {
    this.mode = i;
    switch (i) {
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
