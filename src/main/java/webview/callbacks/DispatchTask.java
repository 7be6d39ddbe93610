/*
 * Defers a call to the main thread or a callback thread by holding an owner and three arguments,
 * then unpacking them in run() according to arity. Arities 0 and 6 pass an error to a
 * MainThreadReplier's target result. Arities 1 to 4 forward WebViewClient events to Dart over the
 * webview_flutter_android pigeon channels. Arity 5 calls f on a D_2. Arity 7 and the default
 * forward a camera capture completion or failure. Every field is final and cast per case, so the
 * stored types must match the arity.
 */
package webview.callbacks;

import B.W_2;
import B.Y1_2;
import B.i2_2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import e5.M_2;
import e5.g0_2;
import e5.p_2;

import f1.D_2;
import f1.v_2;
import f1.z_2;

import s.q;

public final class DispatchTask implements Runnable {
  // Selects which task run() performs.
  public final int arity;
  /**
   * Set only by the constructors and read once per run(); the casts in each case decide the
   * expected type.
   */
  public final Object owner;
  public final Object third;
  public final Object first;
  public final Object second;

  @Override
  public final void run() {
    switch (arity) {
      case 0: {
        MainThreadReplier mainThreadReplier = (MainThreadReplier) this.owner;
        String code = (String) this.first;
        String message = (String) this.second;
        Object details = this.third;
        // Runs on whatever thread executes this task, which for MainThreadReplier is the main
        // looper it posted to.
        mainThreadReplier.target.error(code, message, details);
        return;
      }

      case 1: {
        g0_2 client = (g0_2) this.owner;
        WebView view = (WebView) this.first;
        Message dontResend = (Message) this.second;
        Message resend = (Message) this.third;
        p_2 api = client.a;
        Y1_2 callback = new Y1_2(12);
        // getClass() serves as a null check: a null api throws NullPointerException before any
        // message is built.
        api.getClass();
        // These Kotlin checks throw NullPointerException naming the parameter, so a null argument
        // stops the dispatch before the registrar is consulted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "viewArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dontResend, "dontResendArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resend, "resendArg");
        i2_2 pigeonRegistrar = api.a;
        pigeonRegistrar.getClass();
        // When d(client) returns false, the missing-instance-error path runs and no channel
        // message is sent for this event.
        if (!((e5.d_2) pigeonRegistrar.Z).d(client)) {
          B.e_2.D("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
        } else {
          V4.f_2 messenger = (V4.f_2) pigeonRegistrar.Y;
          V4.l_2 codec = pigeonRegistrar.h();
          // Message arguments travel as a list in the order client, view, dontResend, resend; the
          // reply goes through an M_2 built with 19 and the callback.
          new W_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null, 14).E(kotlin.collections.CollectionsKt.listOf(client, view, dontResend, resend), new M_2(19, callback));
        }
        return;
      }

      // Follows the same steps as case 1, with the SSL handler and error as arguments, the
      // onReceivedSslError channel and M_2 code 20.
      case 2: {
        g0_2 client = (g0_2) this.owner;
        WebView view = (WebView) this.first;
        SslErrorHandler handler = (SslErrorHandler) this.second;
        SslError error = (SslError) this.third;
        p_2 api = client.a;
        Y1_2 callback = new Y1_2(12);
        api.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "viewArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "handlerArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "errorArg");
        i2_2 pigeonRegistrar = api.a;
        pigeonRegistrar.getClass();
        if (!((e5.d_2) pigeonRegistrar.Z).d(client)) {
          B.e_2.D("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
        } else {
          V4.f_2 messenger = (V4.f_2) pigeonRegistrar.Y;
          V4.l_2 codec = pigeonRegistrar.h();
          new W_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null, 14).E(kotlin.collections.CollectionsKt.listOf(client, view, handler, error), new M_2(20, callback));
        }
        return;
      }

      // Follows the same steps as case 1, for onReceivedRequestError; the null-check labels change
      // to webViewArg, and the reply uses M_2 code 16.
      case 3: {
        g0_2 client = (g0_2) this.owner;
        WebView view = (WebView) this.first;
        WebResourceRequest request = (WebResourceRequest) this.second;
        WebResourceError error = (WebResourceError) this.third;
        p_2 api = client.a;
        Y1_2 callback = new Y1_2(12);
        api.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "webViewArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "requestArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "errorArg");
        i2_2 pigeonRegistrar = api.a;
        pigeonRegistrar.getClass();
        if (!((e5.d_2) pigeonRegistrar.Z).d(client)) {
          B.e_2.D("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
        } else {
          V4.f_2 messenger = (V4.f_2) pigeonRegistrar.Y;
          V4.l_2 codec = pigeonRegistrar.h();
          new W_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null, 14).E(kotlin.collections.CollectionsKt.listOf(client, view, request, error), new M_2(16, callback));
        }
        return;
      }

      // Follows the same steps as case 3, sending the response instead of an error on the
      // onReceivedHttpError channel with M_2 code 9.
      case 4: {
        g0_2 client = (g0_2) this.owner;
        WebView view = (WebView) this.first;
        WebResourceRequest request = (WebResourceRequest) this.second;
        WebResourceResponse response = (WebResourceResponse) this.third;
        p_2 api = client.a;
        Y1_2 callback = new Y1_2(12);
        api.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "webViewArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "requestArg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "responseArg");
        i2_2 pigeonRegistrar = api.a;
        pigeonRegistrar.getClass();
        if (!((e5.d_2) pigeonRegistrar.Z).d(client)) {
          B.e_2.D("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
        } else {
          V4.f_2 messenger = (V4.f_2) pigeonRegistrar.Y;
          V4.l_2 codec = pigeonRegistrar.h();
          new W_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null, 14).E(kotlin.collections.CollectionsKt.listOf(client, view, request, response), new M_2(9, callback));
        }
        return;
      }

      case 5: {
        Y0.f_2 holder = (Y0.f_2) this.owner;
        z_2 firstArg = (z_2) this.first;
        v_2 secondArg = (v_2) this.second;
        // holder.a is read when the task runs, not when it was built, so a later change to it
        // before run() is what f receives.
        int value = holder.a;
        ((D_2) this.third).f(value, firstArg, secondArg);
        return;
      }

      // Has the same body as case 0, used by MainThreadReplier modes other than 0.
      case 6: {
        MainThreadReplier mainThreadReplier = (MainThreadReplier) this.owner;
        String errorCode = (String) this.first;
        String errorMessage = (String) this.second;
        Object errorDetails = this.third;
        mainThreadReplier.target.error(errorCode, errorMessage, errorDetails);
        return;
      }

      // The owner must be an instance of q; its field a receives onCaptureCompleted with the three
      // stored arguments.
      case 7: {
        N.p_2 task = (N.p_2) this.owner;
        CameraCaptureSession session = (CameraCaptureSession) this.first;
        CaptureRequest request = (CaptureRequest) this.second;
        TotalCaptureResult result = (TotalCaptureResult) this.third;
        ((q) task).a.onCaptureCompleted(session, request, result);
        return;
      }

      // Reached for arity 8 and any value outside 0 to 7, so an unintended arity ends up as a
      // capture failure call.
      default: {
        N.p_2 task = (N.p_2) this.owner;
        CameraCaptureSession session = (CameraCaptureSession) this.first;
        CaptureRequest request = (CaptureRequest) this.second;
        CaptureFailure failure = (CaptureFailure) this.third;
        ((q) task).a.onCaptureFailed(session, request, failure);
        return;
      }
    }
  }

  /**
   * Stores the arguments as given; the caller must choose arity to match their types.
   */
  public DispatchTask(Object owner, Object first, Object second, Object third, int arity) {
    this.arity = arity;
    this.owner = owner;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Puts the receiver in third and the arguments in first and second, the slots that case 5 reads.
   */
  public DispatchTask(Y0.f_2 holder, D_2 receiver, z_2 firstArg, v_2 secondArg) {
    this.arity = 5;
    this.owner = holder;
    this.third = receiver;
    this.first = firstArg;
    this.second = secondArg;
  }
}
