// Stand-in for a merged CameraX Runnable under its shrunk name: 18 a camera released by the repository,
// 9 CameraX shutdown done.
package C;

import N.M_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class i implements Runnable {
    private final Object owner;
    private final int kind;
    private final Object value;

    public i(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((CallbackToFutureAdapter.Completer) value).set(null);
            return;
        }
        M_2 repository = (M_2) owner;
        synchronized (repository.a) {
            repository.c.remove(value);
            if (repository.c.isEmpty() && repository.e != null) {
                repository.e.set(null);
                repository.e = null;
                repository.d = null;
            }
        }
    }
}
