/*
 * Tests AsyncCallTask running a method call through CallGateway and sending the result through a
 * MainThreadReplier whose decoded replies go into one shared list. call() idles the main looper
 * after run, since replies are posted there. Other tests set the task fields directly to post a
 * callable's result to a consumer, and run the arity constructor on z_2 helpers.
 */
package webview.callbacks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import U4.r_2;
import android.os.Handler;
import io.flutter.plugin.common.MethodCall;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import t2.z_2;

@RunWith(RobolectricTestRunner.class)
public class AsyncCallTaskTest {
  private final List<Object> replies = new ArrayList<>();
  private final MainThreadReplier replier =
      new MainThreadReplier(new r_2(reply -> replies.add(MainThreadReplierTest.decode(reply))), 0);
  /**
   * The factory ignores its argument; the operation it returns fails with "locked" when the
   * options contain the key "fail".
   */
  private final CallGateway gateway = new CallGateway(created -> (options, callback) -> {
    if (options.values.containsKey("fail")) {
      callback.onError(new IllegalStateException("locked"));
    } else {
      callback.onSuccess("read " + options.values);
    }
  });

  private void call(CallGateway gateway, Object arguments) {
    new AsyncCallTask(gateway, new MethodCall("read", arguments), replier).run();
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void methodCallStartsOperationForItsOptions() {
    // Missing options and non-map options are both treated as an empty options map.
    call(gateway, Map.of("options", Map.of("k", "v")));
    call(gateway, Map.of("key", "x"));
    call(gateway, Map.of("options", "x"));
    assertEquals(Arrays.asList("read {k=v}", "read {}", "read {}"), replies);
  }

  @Test
  public void badArgumentsAndFailuresReplyExceptionEncountered() {
    call(gateway, null);
    call(gateway, "x");
    call(gateway, Map.of("options", Map.of("fail", true)));
    // A factory that throws with no message yields "Unknown error".
    call(new CallGateway(options -> { throw new IllegalStateException(); }), Map.of());
    String[] messages = {"Method call arguments are null", "Method call arguments must be a Map", "locked",
      "Unknown error"};
    for (int i = 0; i < 4; i++) {
      String reply = (String) replies.get(i);
      // Error replies read "Exception encountered:", the message, then the class name and a stack
      // trace; all four classes here begin with java.lang.Il.
      assertTrue(reply, reply.startsWith("Exception encountered:" + messages[i] + ":java.lang.Il")
          && reply.contains("\tat "));
    }
  }

  @Test
  public void callableResultPostedToConsumer() {
    List<Object> results = new ArrayList<>();
    r0.d_2[] callables = {() -> 5, () -> { throw new IOException(); }};
    for (r0.d_2 callable : callables) {
      AsyncCallTask task = new AsyncCallTask();
      task.payload = callable;
      task.context = new Handler(getMainLooper());
      task.replier = (X.d_2) results::add;
      task.run();
    }
    // Nothing is delivered until the looper runs the posted result.
    assertTrue(results.isEmpty());
    shadowOf(getMainLooper()).idle();
    // A callable that throws posts null instead of its result.
    assertEquals(Arrays.asList(5, null), results);
  }

  @Test
  public void aritiesTwoToFourRunZHelpers() {
    List<Object> passed = new ArrayList<>();
    z_2 z = new z_2((first, second) -> passed.addAll(Arrays.asList(first, second)));
    Object[] values = {new l3.l_2(), new D3.C_2(), new V1.f_2(), new V3.b_2(), new L5.u_2(), new V3.b_2()};
    for (int arity = 2; arity <= 4; arity++) {
      // Arities 2, 3 and 4 take the value pairs 0 and 1, 2 and 3, then 4 and 5, so passed must
      // equal values in order.
      new AsyncCallTask(z, values[2 * arity - 4], values[2 * arity - 3], arity).run();
    }
    assertEquals(Arrays.asList(values), passed);
  }
}
