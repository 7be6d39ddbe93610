// Stand-in for Media3's TrackGroup: type (1 audio, 2 video, 3 text) is given, not read from MIME types.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;
    public final int type;
    private final Format[] formats;

    public TrackGroup(int type, Format... formats) {
        this.length = formats.length;
        this.type = type;
        this.formats = formats;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
