// Stand-in for an immutable list under its shrunk name.
package p3;

import java.util.AbstractList;
import java.util.Arrays;

public class F_2 extends AbstractList {
    private final Object[] items;

    public F_2(Object... items) {
        this.items = Arrays.copyOf(items, items.length);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
