// Stand-in for the media engine's Tracks under its shrunk name: a is the list of groups.
package O0;

import p3.F_2;

public class Z_2 {
    public final F_2 a;

    public Z_2(F_2 groups) {
        this.a = groups;
    }
}
