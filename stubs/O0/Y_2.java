// Stand-in for the media engine's Tracks.Group under its shrunk name: a length, b the group, d the
// support level of each track (4 plays), e whether each track is selected.
package O0;

public class Y_2 {
    public final int a;
    public final TrackGroup b;
    public final int[] d;
    public final boolean[] e;

    public Y_2(TrackGroup group, int[] support, boolean[] selected) {
        this.a = group.formats.length;
        this.b = group;
        this.d = support;
        this.e = selected;
    }

    public o_2 a(int index) {
        return b.formats[index];
    }

    /** Whether any track of the group is selected. */
    public boolean b() {
        for (boolean selected : e) {
            if (selected) {
                return true;
            }
        }
        return false;
    }
}
