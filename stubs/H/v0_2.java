// Stand-in for CameraX's rotation state under its shrunk name: a lock, b orientation listener, c its
// listeners, d the rotation.
package H;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

public class v0_2 {
    public final Object a = new Object();
    public OrientationEventListener b;
    public final Map<Object, Object> c = new HashMap<>();
    public int d;
}
