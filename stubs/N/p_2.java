// Stand-in for the camera's capture-callback executor wrapper base under its shrunk name.
package N;

import android.hardware.camera2.CameraCaptureSession;

public abstract class p_2 extends CameraCaptureSession.CaptureCallback {
}
