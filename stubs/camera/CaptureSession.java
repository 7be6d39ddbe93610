// Stand-in for a camera capture session; there is no device, so it captures nothing.
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class CaptureSession extends CameraCaptureSession {
    /**
     * Gives null, where a platform session returns its CameraDevice.
     */
    @Override public CameraDevice getDevice() { return null; }
    @Override public void prepare(Surface surface) {}
    @Override public void prepare(int maxCount, Surface surface) {}
    @Override public void tearDown(Surface surface) {}
    @Override public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {}
    /**
     * All four capture methods throw here, while a platform session queues the requests and
     * returns a sequence ID.
     */
    @Override public int capture(CaptureRequest request, CaptureCallback callback, Handler handler) { throw new UnsupportedOperationException("no camera"); }
    @Override public int captureBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) { throw new UnsupportedOperationException("no camera"); }
    @Override public int setRepeatingRequest(CaptureRequest request, CaptureCallback callback, Handler handler) { throw new UnsupportedOperationException("no camera"); }
    @Override public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) { throw new UnsupportedOperationException("no camera"); }
    @Override public void stopRepeating() {}
    @Override public void abortCaptures() {}
    @Override public boolean isReprocessable() { return false; }
    @Override public Surface getInputSurface() { return null; }
    @Override public void close() {}
}
