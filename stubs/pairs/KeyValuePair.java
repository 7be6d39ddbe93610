// Stand-in for Kotlin's Pair under another name.
package pairs;

public final class KeyValuePair extends h5.f_2 {
    public KeyValuePair(Object first, Object second) {
        super(first, second);
    }
}
