// Stand-in for the camera-pipe zoom compat interface.
package zoom;

import android.graphics.Rect;

public interface ZoomController {
    float getMinZoomRatio();

    float getMaxZoomRatio();

    Rect getActiveArraySize();

    async.PendingResult createZoomRequest(camera.RequestControl requestControl);

    async.PendingResult createZoomRequestFor(float zoomRatio, camera.RequestControl requestControl);
}
