// Stand-in for the media engine's TrackGroup: c is the track type (1 audio, 2 video, 3 text).
package O0;

public final class TrackGroup {
    public final int c;
    public final o_2[] formats;

    public TrackGroup(int type, o_2... formats) {
        this.c = type;
        this.formats = formats;
    }
}
