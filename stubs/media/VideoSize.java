// Stand-in for the media engine's VideoSize under another name.
package media;

public class VideoSize extends O0.c0_2 {
    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        super(width, height, pixelWidthHeightRatio);
    }
}
