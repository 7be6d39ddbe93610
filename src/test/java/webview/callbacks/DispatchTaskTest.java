package webview.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import B.i2_2;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import e5.d_2;
import e5.g0_2;
import e5.p_2;
import host.HostMessenger;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
  private final HostMessenger host = new HostMessenger();
  private final d_2 instances = new d_2();
  private final i2_2 registrar = new i2_2(new V4.f_2(host), instances);
  private final g0_2 client = new g0_2(new p_2(registrar));
  private final List<String> channels = new ArrayList<>();
  private final List<Object> messages = new ArrayList<>();

  /** Sends each client event (arities 1 to 4) with a WebView and its two arguments; returns them. */
  private Object[][] sendEvents() {
    host.uiSide = (channel, message, reply) -> {
      channels.add(channel);
      messages.add(registrar.h().decodeMessage(message));
      reply.reply(registrar.h().encodeMessage(Collections.emptyList()));
    };
    WebView view = new WebView(RuntimeEnvironment.getApplication());
    WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> null);
    Object[][] events = {
      {view, Message.obtain(), Message.obtain()},
      {view, new SslErrorHandler(), new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), "https://x")},
      {view, request, new WebResourceError() {
        @Override public int getErrorCode() { return -2; }
        @Override public CharSequence getDescription() { return "no host"; }
      }},
      {view, request, new WebResourceResponse("text/plain", "utf-8", null)}
    };
    for (int i = 0; i < 4; i++) {
      new DispatchTask(client, events[i][0], events[i][1], events[i][2], i + 1).run();
    }
    return events;
  }

  @Test
  public void clientEventsSentOverTheirPigeonChannels() {
    instances.identifierFor(client);
    Object[][] events = sendEvents();
    assertEquals(Arrays.asList(PREFIX + "onFormResubmission", PREFIX + "onReceivedSslError",
        PREFIX + "onReceivedRequestError", PREFIX + "onReceivedHttpError"), channels);
    for (int i = 0; i < 4; i++) {
      List<?> sent = (List<?>) messages.get(i);
      assertEquals(4, sent.size());
      assertSame(client, sent.get(0));
      for (int j = 0; j < 3; j++) {
        assertSame(events[i][j], sent.get(j + 1));
      }
    }
  }

  @Test
  public void clientMissingFromInstanceManagerSendsNothing() {
    sendEvents();
    assertTrue(channels.isEmpty());
  }

  @Test
  public void holderIntAndCaptureResultsPassedOn() {
    List<Object> got = new ArrayList<>();
    Y0.f_2 holder = new Y0.f_2();
    f1.z_2 period = new f1.z_2();
    f1.v_2 load = new f1.v_2();
    DispatchTask task = new DispatchTask(holder, (w, p, l) -> got.addAll(Arrays.asList(w, p, l)), period, load);
    holder.a = 3;
    task.run();
    s.q wrapper = new s.q(new CameraCaptureSession.CaptureCallback() {
      @Override
      public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
        got.add("completed");
      }

      @Override
      public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) {
        got.add("failed");
      }
    });
    new DispatchTask(wrapper, null, null, null, 7).run();
    new DispatchTask(wrapper, null, null, null, 8).run();
    assertEquals(Arrays.asList(3, period, load, "completed", "failed"), got);
  }
}
