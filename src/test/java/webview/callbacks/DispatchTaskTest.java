/*
 * Tests DispatchTask in several modes. The first test checks that modes 1 to 4 send WebViewClient
 * events over their pigeon channels, but only once the client has an identifier in the instance
 * manager, each message carrying the client, the view and the two event objects. The second checks
 * that a holder's int is read at run time and that modes 7 and 8 forward capture completion and
 * failure to the wrapped camera callback.
 */
package webview.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import B.i2_2;
import android.hardware.camera2.*;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.*;
import e5.d_2;
import e5.g0_2;
import e5.p_2;
import host.HostMessenger;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";

  @Test
  public void clientEventsSentOverTheirPigeonChannelsOnlyWhenClientIsKnown() {
    HostMessenger host = new HostMessenger();
    d_2 instances = new d_2();
    i2_2 registrar = new i2_2(new V4.f_2(host), instances);
    g0_2 client = new g0_2(new p_2(registrar));
    List<String> channels = new ArrayList<>();
    List<Object> messages = new ArrayList<>();
    // Records each channel and decoded message, and replies with an empty list so that each call
    // completes.
    host.uiSide = (channel, message, reply) -> {
      channels.add(channel);
      messages.add(registrar.h().decodeMessage(message));
      reply.reply(registrar.h().encodeMessage(List.of()));
    };
    WebView view = new WebView(RuntimeEnvironment.getApplication());
    WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> null);
    Object[][] events = {
      {Message.obtain(), Message.obtain()},
      {new SslErrorHandler(), new SslError(3, new SslCertificate("a", "b", "c", "d"), "https://x")},
      {request, new WebResourceError() {
        public int getErrorCode() { return -2; }
        public CharSequence getDescription() { return "no host"; }
      }},
      {request, new WebResourceResponse("text/plain", "utf-8", null)}
    };
    // On the first pass the client has no identifier and nothing is sent; identifierFor then
    // registers it, so the second pass sends all four events.
    for (int known = 0; known < 2; known++) {
      for (int i = 0; i < 4; i++) {
        new DispatchTask(client, view, events[i][0], events[i][1], i + 1).run();
      }
      assertEquals(4 * known, channels.size());
      instances.identifierFor(client);
    }
    assertEquals(Arrays.asList(PREFIX + "onFormResubmission", PREFIX + "onReceivedSslError",
        PREFIX + "onReceivedRequestError", PREFIX + "onReceivedHttpError"), channels);
    for (int i = 0; i < 16; i++) {
      Object[] expected = {client, view, events[i / 4][0], events[i / 4][1]};
      // Message i / 4 must hold the client, the view and the two event objects as the same
      // instances, in positions 0 to 3.
      assertSame(expected[i % 4], ((List<?>) messages.get(i / 4)).get(i % 4));
    }
  }

  @Test
  public void holderIntAndCaptureResultsPassedOn() {
    List<Object> got = new ArrayList<>();
    Y0.f_2 holder = new Y0.f_2();
    f1.z_2 period = new f1.z_2();
    f1.v_2 load = new f1.v_2();
    DispatchTask task = new DispatchTask(holder, (w, p, l) -> got.addAll(Arrays.asList(w, p, l)), period, load);
    // Set after construction; the task reads the holder when it runs, so 3 is passed on.
    holder.a = 3;
    task.run();
    s.q wrapper = new s.q(new CameraCaptureSession.CaptureCallback() {
      public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) {
        got.add("completed");
      }

      public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) {
        got.add("failed");
      }
    });
    // Mode 7 forwards a completed capture and mode 8 a failed one, even with null arguments.
    new DispatchTask(wrapper, null, null, null, 7).run();
    new DispatchTask(wrapper, null, null, null, 8).run();
    assertEquals(Arrays.asList(3, period, load, "completed", "failed"), got);
  }
}
