/*
 * Checks under Robolectric that MainThreadReplier hands success, error and notImplemented, called
 * from a background thread, to its target only once the main looper runs, for modes 0 and 1. It
 * also checks that a null target or a null error code throws before anything is posted. The target
 * lambda asserts it runs on the main looper's thread and records each reply as decoded by decode.
 */
package webview.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import U4.r_2;
import android.os.Looper;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.StandardMethodCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadReplierTest {
  private final List<Object> replies = new ArrayList<>();
  private final r_2 target = new r_2(reply -> {
    // Fails the test if any reply is delivered on a thread other than the main looper's.
    assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
    replies.add(decode(reply));
  });

  /** A reply as "notImplemented", its result or "code:message:details". */
  static Object decode(ByteBuffer reply) {
    if (reply == null) {
      // A null buffer is recorded as this marker string, which the first test expects for
      // notImplemented.
      return "notImplemented";
    }
    try {
      return StandardMethodCodec.INSTANCE.decodeEnvelope(reply);
    } catch (FlutterException e) {
      // An error envelope makes decodeEnvelope throw, so error("E", "m", "d") is recorded as
      // "E:m:d".
      return e.code + ":" + e.getMessage() + ":" + e.details;
    }
  }

  @Test
  public void repliesFromAnyThreadReachTargetOnMainLooper() throws Exception {
    for (int mode = 0; mode < 2; mode++) {
      MainThreadReplier replier = new MainThreadReplier(target, mode);
      Thread caller = new Thread(() -> {
        replier.success("ok");
        replier.error("E", "m", "d");
        replier.notImplemented();
      });
      caller.start();
      caller.join();
      // The list is still empty after the caller thread has finished, so the replies were posted
      // to the main looper rather than delivered on the caller's thread.
      assertTrue(replies.isEmpty());
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(Arrays.asList("ok", "E:m:d", "notImplemented"), replies);
      replies.clear();
    }
  }

  @Test
  public void nullTargetOrCodeFailsOnCallersThread() {
    assertThrows(NullPointerException.class, () -> new MainThreadReplier(null, 0).notImplemented());
    assertThrows(NullPointerException.class, () -> new MainThreadReplier(target, 1).error(null, "m", null));
    // Draining the looper shows that the calls which threw also posted nothing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(replies.isEmpty());
  }
}
