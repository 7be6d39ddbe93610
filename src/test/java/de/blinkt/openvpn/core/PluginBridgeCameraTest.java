/*
 * Checks PluginBridge in two camera roles: building zoom requests from a CameraInfo and a 1 to 10
 * zoom range, and passing capture-session states to a callback list. Characteristics are given as
 * a plain map, so each test controls which keys the camera reports. Each test has its own
 * RequestControl, and its request field shows the keys or values a request set.
 */
package de.blinkt.openvpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import camera.CameraInfo;
import camera.RequestControl;
import metadata.CameraMetadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginBridgeCameraTest {
  private final RequestControl control = new RequestControl();

  /**
   * Wraps the given characteristics with a zoom range of 1f to 10f.
   */
  private static PluginBridge zoom(Map<CameraCharacteristics.Key, Object> characteristics) {
    return new PluginBridge(
        new CameraInfo(new CameraMetadata(characteristics)), new Range<>(1f, 10f), 0, false);
  }

  @Test
  public void zoomRequestsFollowTheRange() {
    Map<CameraCharacteristics.Key, Object> characteristics = new HashMap<>();
    characteristics.put(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
    // The listed overrides {0, 1} contain 1, so requests also set CONTROL_SETTINGS_OVERRIDE to 1.
    characteristics.put(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, new int[] {0, 1});
    PluginBridge bridge = zoom(characteristics);

    assertEquals(1f, bridge.getMinZoomRatio(), 0f);
    assertEquals(10f, bridge.getMaxZoomRatio(), 0f);
    assertEquals(new Rect(0, 0, 4000, 3000), bridge.getActiveArraySize());
    // createZoomRequest records which keys it sets, in order, and createZoomRequestFor(10f) sets
    // the top of the range plus override 1.
    assertEquals(
        Arrays.asList(CaptureRequest.CONTROL_ZOOM_RATIO, CaptureRequest.CONTROL_SETTINGS_OVERRIDE),
        bridge.createZoomRequest(control).request);
    Map<Object, Object> expected = new LinkedHashMap<>();
    expected.put(CaptureRequest.CONTROL_ZOOM_RATIO, 10f);
    expected.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
    assertEquals(expected, bridge.createZoomRequestFor(10f, control).request);
  }

  @Test
  public void zoomRefusesRatiosOutsideTheRangeAndUnlistedOverride() {
    PluginBridge bridge = zoom(new HashMap<>());
    // NaN, 0.5 (below the minimum of 1) and 10.5 (above the maximum of 10) are all rejected.
    for (float ratio : new float[] {Float.NaN, 0.5f, 10.5f}) {
      assertThrows(IllegalArgumentException.class, () -> bridge.createZoomRequestFor(ratio, control));
    }
    // The camera lists no settings override: only the ratio is set.
    assertEquals(
        Collections.singletonMap(CaptureRequest.CONTROL_ZOOM_RATIO, 1f),
        bridge.createZoomRequestFor(1f, control).request);
    // Without SENSOR_INFO_ACTIVE_ARRAY_SIZE in the map, getActiveArraySize throws instead of
    // returning null.
    assertThrows(NullPointerException.class, bridge::getActiveArraySize);
  }

  @Test
  public void captureSessionStatesReachEveryCallback() {
    PluginBridge bridge = new PluginBridge(29);
    List<String> seen = new ArrayList<>();
    List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();
    for (String name : new String[] {"a", "b"}) {
      callbacks.add(
          new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
              // Each callback records whether it received bridge.primary, the session that every
              // notification is expected to carry.
              seen.add(name + " configured " + (session == bridge.primary));
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
              seen.add(name + " failed " + (session == bridge.primary));
            }

            @Override
            public void onClosed(CameraCaptureSession session) {
              seen.add(name + " closed " + (session == bridge.primary));
            }
          });
    }
    // This first notify happens before any callbacks are installed, so it must add nothing.
    bridge.notifyConfigured("0");
    ((flows.CallbackList) bridge.secondary).items = callbacks;
    // Afterwards each state reaches a and then b, in list order.
    bridge.notifyConfigured("0");
    bridge.notifyConfigureFailed("0");
    bridge.notifyClosed("0");

    assertEquals(
        Arrays.asList(
            "a configured true", "b configured true",
            "a failed true", "b failed true",
            "a closed true", "b closed true"),
        seen);
  }
}
