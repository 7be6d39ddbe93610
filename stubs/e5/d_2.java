// Stand-in for webview_flutter's pigeon instance manager under its shrunk name: d() contains; identifiers
// for host objects both ways.
package e5;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class d_2 {
    private final Map<Object, Long> ids = new IdentityHashMap<>();
    private final Map<Long, Object> instances = new HashMap<>();

    public synchronized boolean d(Object instance) {
        return ids.containsKey(instance);
    }

    /** The instance's identifier; a new instance is added first (host-created ids start at 65536). */
    public synchronized long identifierFor(Object instance) {
        Long id = ids.get(instance);
        if (id == null) {
            id = 65536L + ids.size();
            ids.put(instance, id);
            instances.put(id, instance);
        }
        return id;
    }

    public synchronized Object instance(long id) {
        return instances.get(id);
    }
}
