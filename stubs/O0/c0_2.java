// Stand-in for the media engine's VideoSize under its shrunk name: a width, b height, d pixel ratio.
package O0;

public class c0_2 {
    public final int a;
    public final int b;
    public final float d;

    public c0_2(int width, int height, float pixelWidthHeightRatio) {
        this.a = width;
        this.b = height;
        this.d = pixelWidthHeightRatio;
    }
}
