// Stand-in for Kotlin's Pair under its shrunk name: X first, Y second.
package h5;

import java.util.Objects;

public class f_2 {
    public final Object X;
    public final Object Y;

    public f_2(Object first, Object second) {
        this.X = first;
        this.Y = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Objects.equals(X, ((f_2) other).X) && Objects.equals(Y, ((f_2) other).Y);
    }

    @Override
    public int hashCode() {
        return Objects.hash(X, Y);
    }

    @Override
    public String toString() {
        return "(" + X + ", " + Y + ")";
    }
}
