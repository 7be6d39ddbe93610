// Stand-in for the media engine's TrackSelectionOverride under its shrunk name.
package O0;

public class U_2 {
    public final TrackGroup group;
    public final int trackIndex;

    public U_2(TrackGroup group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
