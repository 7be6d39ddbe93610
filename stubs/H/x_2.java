// Stand-in for CameraX under its shrunk name: a camera repository, d camera executor, n a step run at
// shutdown (f), o the lazily made rotation state (H.v0_2).
package H;

import N.M_2;

import java.util.concurrent.Executor;

public class x_2 {
    public final M_2 a;
    public final Executor d;
    public final ShutdownStep n;
    public final LazyValue o;

    public x_2(M_2 repository, Executor executor, ShutdownStep shutdownStep, LazyValue rotationState) {
        this.a = repository;
        this.d = executor;
        this.n = shutdownStep;
        this.o = rotationState;
    }
}
