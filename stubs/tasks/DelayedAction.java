// Stand-in for the shrinker's merged Runnable class; kind 7 runs 6 s after playback started: playback has held, so the
// timer is done and the audio tracks tried so far may be tried again.
package tasks;

import app.devices.VideoPlatformView;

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
        if (view.player.isPlaying) {
            view.trackOverrides.clear();
        }
    }
}
