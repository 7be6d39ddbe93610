/*
 * Checks PluginBridge in its billing roles. Log calls become events stored by DeliveryRuntime,
 * logging failures go to the BillingLogger tag instead of being thrown, and a products JSON string
 * yields its object items only. storedEvents waits on the runtime's scheduler and then reads the
 * stored payloads back.
 */
package de.blinkt.openvpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.android.gms.internal.play_billing.E1_2;
import com.google.android.gms.internal.play_billing.F1_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.s1_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import transport.DeliveryRuntime;

@RunWith(RobolectricTestRunner.class)
public class PluginBridgeBillingTest {
  /**
   * Blocks until a no-op task on the scheduler's executor finishes, then reads the payloads
   * ordered by _id and decodes each as UTF-8.
   */
  private static List<String> storedEvents() throws Exception {
    DeliveryRuntime runtime = DeliveryRuntime.getInstance();
    runtime.scheduler.executor.submit(() -> null).get();
    List<String> events = new ArrayList<>();
    try (Cursor cursor = runtime.store.a().rawQuery("SELECT payload FROM events ORDER BY _id", null)) {
      while (cursor.moveToNext()) {
        events.add(new String(cursor.getBlob(0), StandardCharsets.UTF_8));
      }
    }
    return events;
  }

  @Test
  public void billingLogsReachTheTransport() throws Exception {
    // No upload address: uploads fail and the events stay in the store.
    System.clearProperty("transport.endpoint");
    // The expected rows trace as follows. The first call stores code 3 with latency 250. Calls
    // without their own code reuse the last one seen, and the int after the event is the latency
    // (0, then 40), with the boolean as the flag. The WithCode call switches to code 4 with
    // latency 0. The last three calls take code 4 and latency 0, and sendBillingLog adds no row.
    s1_2 start = new s1_2();
    PluginBridge logger = new PluginBridge(RuntimeEnvironment.getApplication(), start);
    i1_2 event = new i1_2();
    logger.logBillingResponseWithLatency(event, 3, 250);
    logger.logPurchaseEvent(event, 0, true);
    logger.logSubscriptionEvent(new k1_2(), 40, true);
    logger.logPurchaseEventWithCode(event, 4, 0, false);
    logger.logStatusEvent(new o1_2());
    logger.logCustomEvent(new E1_2());
    logger.logAppEvent(new F1_2());
    logger.sendBillingLog(null, start);

    String noFlag = "i1_2{details=z1_2{flag=false}}";
    assertEquals(
        Arrays.asList(
            "B1_2{context=s1_2{code=3, latencyMillis=250}, payload=" + noFlag + "}",
            "B1_2{context=s1_2{code=3, latencyMillis=0}, payload=i1_2{details=z1_2{flag=true}}}",
            "B1_2{context=s1_2{code=3, latencyMillis=40}, payload=k1_2{details=z1_2{flag=true}}}",
            "B1_2{context=s1_2{code=4, latencyMillis=0}, payload=" + noFlag + "}",
            "B1_2{context=s1_2{code=4, latencyMillis=0}, payload=o1_2{}}",
            "B1_2{context=s1_2{code=4, latencyMillis=0}, payload=E1_2{}}",
            "B1_2{context=s1_2{code=4, latencyMillis=0}, payload=F1_2{}}"),
        storedEvents());
    // The context and event given are never changed.
    assertEquals(0, start.code);
    // event still prints flag=false, so the rows with flag=true were built from copies.
    assertEquals(noFlag, event.toString());
  }

  @Test
  public void billingLogFailuresAreLoggedNotThrown() {
    // A null context makes the secondary LogTransport fail while the bridge is built.
    PluginBridge logger = new PluginBridge(null, new s1_2());
    assertTrue(((logging.LogTransport) logger.secondary).failed);
    // This call only logs the initialization-failure message. After primary is cleared, the next
    // call logs "Unable to log." and neither call throws.
    logger.logBillingResponseCode(new i1_2(), 3);
    logger.primary = null;
    logger.logBillingResponseCode(new i1_2(), 3);
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingLogger")) {
      messages.add(item.msg);
    }
    assertEquals(
        Arrays.asList("Skipping logging since initialization failed.", "Unable to log."), messages);
  }

  @Test
  public void productDetailsKeepTheObjectItems() throws Exception {
    // Of four items, 7 and null are dropped and the two objects keep their order.
    PluginBridge details =
        new PluginBridge("{\"products\":[{\"productId\":\"a\"},7,null,{\"productId\":\"b\"}]}");
    List<billing.Product> products = (List<billing.Product>) details.secondary;
    assertEquals(2, products.size());
    assertEquals("a", products.get(0).json.getString("productId"));
    assertEquals("b", products.get(1).json.getString("productId"));
    // An object without products gives an empty list, while a top-level array throws
    // JSONException.
    assertTrue(((List) new PluginBridge("{}").secondary).isEmpty());
    assertThrows(JSONException.class, () -> new PluginBridge("[]"));
  }
}
