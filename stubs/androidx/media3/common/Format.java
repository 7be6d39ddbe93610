// Stand-in for Media3's Format, built directly; colorTransfer (Media3: colorInfo's) 6 is PQ, 7 is HLG.
package androidx.media3.common;

public class Format {
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final String codecs;
    public int colorTransfer = -1;

    public Format(String label, String language, int selectionFlags, String codecs) {
        this.label = label;
        this.language = language;
        this.selectionFlags = selectionFlags;
        this.codecs = codecs;
    }
}
