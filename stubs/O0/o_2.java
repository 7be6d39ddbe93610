// Stand-in for the media engine's Format under its shrunk name: b label, d language, e selection flags,
// m codecs; colorTransfer 6 is PQ (HDR10), 7 is HLG.
package O0;

public class o_2 {
    public final String b;
    public final String d;
    public final int e;
    public final String m;
    public int colorTransfer = -1;

    public o_2(String label, String language, int selectionFlags, String codecs) {
        this.b = label;
        this.d = language;
        this.e = selectionFlags;
        this.m = codecs;
    }
}
