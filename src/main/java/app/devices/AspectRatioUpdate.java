package app.devices;

import androidx.media3.common.VideoSize;

/**
 * Posted on the main thread when the video size changes: the layout takes the new ratio and measures
 * its video child again.
 */
public final class AspectRatioUpdate implements Runnable {
    public final VideoPlatformView view;
    public final float ratio;
    public final VideoSize videoSize;

    public AspectRatioUpdate(VideoPlatformView view, float ratio, VideoSize videoSize) {
        this.view = view;
        this.ratio = ratio;
        this.videoSize = videoSize;
    }

    @Override
    public void run() {
        view.layout.aspectRatio = ratio;
        view.layout.requestLayout();
    }
}
