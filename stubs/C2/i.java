// Stand-in for CCT's BatchedLogRequest under its shrunk name: a the log requests (JSON-able maps), ids
// the stored events they carry.
package C2;

import java.util.ArrayList;
import java.util.List;

public class i {
    public final List<Object> a;
    public final List<Long> ids = new ArrayList<>();

    public i(List<Object> logRequests) {
        this.a = logRequests;
    }
}
