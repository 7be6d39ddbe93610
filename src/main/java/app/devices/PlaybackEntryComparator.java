package app.devices;

import f3.B6;

import java.util.Comparator;
import java.util.Map;

public final class PlaybackEntryComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Passes the second entry's value first, reversing the argument order.
        return B6.a((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
    }
}
