// Stand-in for Guava's ImmutableList.Builder under its shrunk name: a(item) adds.
package p3;

import java.util.ArrayList;
import java.util.List;

public class C_2 {
    public final List<Object> items = new ArrayList<>();

    public C_2 a(J1.b_2 item) {
        items.add(item);
        return this;
    }
}
