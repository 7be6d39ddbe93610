// Stand-in for CameraX's SurfaceRequest under its shrunk name: b resolution, a(surface, executor,
// result listener) provides the surface, which it keeps.
package H;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class G0_2 {
    public final Size b;
    public Surface surface;
    public Executor executor;
    public Consumer<Object> resultListener;

    public G0_2(Size resolution) {
        this.b = resolution;
    }

    public void a(Surface surface, Executor executor, Consumer<Object> resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }
}
