// Stand-in for Media3's VideoSize under another name.
package media;

public class VideoSize extends androidx.media3.common.VideoSize {
    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        super(width, height, pixelWidthHeightRatio);
    }
}
