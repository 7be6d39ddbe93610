// Stand-in for the camera's capture-callback executor wrapper under its shrunk name: a the wrapped callback.
package s;

import android.hardware.camera2.CameraCaptureSession;

public class q extends N.p_2 {
    public final CameraCaptureSession.CaptureCallback a;

    public q(CameraCaptureSession.CaptureCallback wrapped) {
        this.a = wrapped;
    }
}
