// Stand-in for Guava's ListenableFuture under its shrunk name: a(listener, executor) adds a listener.
package t3;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface b_2 extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
