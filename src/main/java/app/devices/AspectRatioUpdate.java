package app.devices;

import O0.c0_2;

/**
 * Posted on the main thread when the video size changes: the layout takes the new ratio and measures
 * its video child again.
 */
public final class AspectRatioUpdate implements Runnable {
    public final VideoPlatformView view;
    public final float ratio;
    public final c0_2 videoSize;

    public AspectRatioUpdate(VideoPlatformView view, float ratio, c0_2 videoSize) {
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
