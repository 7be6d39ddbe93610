// Stand-in for Kotlin's IntProgressionIterator under its shrunk name: Z is hasNext.
package B5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class b_2 implements Iterator<Integer> {
    public boolean Z;
    private final int last;
    private final int step;
    private int next;

    public b_2(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.Z = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return Z;
    }

    @Override
    public Integer next() {
        if (!Z) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            Z = false;
        } else {
            next += step;
        }
        return value;
    }
}
