package tasks;

import app.devices.VideoPlatformView;

/**
 * The video view's timer, kind 7, run 6 s after playback started: playback has held, so the timer is
 * done and the audio tracks tried so far may be tried again.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        VideoPlatformView view = (VideoPlatformView) target;
        view.pendingRunnable = null;
        if (view.player.isPlaying()) {
            view.trackOverrides.clear();
        }
    }
}
