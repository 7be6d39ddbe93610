// Stand-in for CameraX's settable future under its shrunk name: a CompletableFuture that runs listeners
// on their executor once done; Z is a future already done with null.
package S;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class h_2 extends CompletableFuture<Object> implements t3.b_2 {
    public static final h_2 Z = new h_2();

    static {
        Z.complete(null);
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
