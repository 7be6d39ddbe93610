// Stand-in for CameraX's CameraRepository under its shrunk name: a lock, b cameras, c releasing,
// d deinit future, e its completer.
package N;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class M_2 {
    public final Object a = new Object();
    public final Map<String, E_2> b = new HashMap<>();
    public final Set<E_2> c = new HashSet<>();
    public t3.b_2 d;
    public CallbackToFutureAdapter.Completer e;
}
