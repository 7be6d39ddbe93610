// Stand-in for CameraX's Futures under its shrunk name: e propagates a future's outcome to a completer.
package S;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class f_2 {
    /** Only called with propagateCancellation false: the completer's cancellation is not passed back. */
    public static void e(boolean propagateCancellation, t3.b_2 source, CallbackToFutureAdapter.Completer completer, Executor executor) {
        source.a(() -> {
            try {
                completer.set(source.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, executor);
    }
}
