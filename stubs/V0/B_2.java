// Stand-in for the media engine's player (a renderer, not rebuilt here) under its shrunk name. It holds
// the media address, tracks and track selection parameters and reports to its listeners as the engine
// would; nothing is decoded, so a prepared source is ready at once. y()/J() read and set the
// parameters, D() prepares, I() sets play-when-ready, R() checks the thread, K is the video format and
// J the media metadata.
package V0;

import O0.H_2;
import O0.K_2;
import O0.Z_2;
import O0.c0_2;
import O0.o_2;
import android.os.Looper;
import i1.j_2;
import i1.p_2;
import p3.F_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class B_2 {
    public final CopyOnWriteArrayList<K_2> listeners = new CopyOnWriteArrayList<>();
    public final p_2 trackSelector;
    public o_2 K;
    public O0.B_2 J = new O0.B_2();
    public String mediaUrl;
    public int playbackState = 1;
    public boolean playWhenReady;
    public boolean isPlaying;
    public Z_2 tracks = new Z_2(new F_2());
    public boolean released;

    public B_2(p_2 trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void addListener(K_2 listener) {
        listeners.add(listener);
    }

    public j_2 y() {
        return trackSelector.d();
    }

    public void J(j_2 parameters) {
        trackSelector.a(parameters);
    }

    /** Prepares the media: buffering, then the tracks it holds, then ready. */
    public void D() {
        if (mediaUrl == null || released) {
            return;
        }
        setState(2);
        reportTracks(tracks);
        setState(3);
    }

    public void I(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updatePlaying();
    }

    public void R() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public void reportTracks(Z_2 tracks) {
        this.tracks = tracks;
        for (K_2 listener : listeners) {
            listener.y(tracks);
        }
    }

    public void reportVideoSize(c0_2 size, o_2 format) {
        this.K = format;
        for (K_2 listener : listeners) {
            listener.c(size);
        }
    }

    /** A failure stops playback: the player goes idle and reports the error. */
    public void reportError(H_2 error) {
        setState(1);
        for (K_2 listener : listeners) {
            listener.a(error);
        }
    }

    public void reportEnded() {
        setState(4);
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            for (K_2 listener : listeners) {
                listener.s(state);
            }
        }
        updatePlaying();
    }

    private void updatePlaying() {
        boolean playing = playWhenReady && playbackState == 3;
        if (playing != isPlaying) {
            isPlaying = playing;
            for (K_2 listener : listeners) {
                listener.C(playing);
            }
        }
    }
}
