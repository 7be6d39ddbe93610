// Stand-in for the media engine's Player.Listener under its shrunk name; every callback defaults to
// doing nothing.
package O0;

import java.util.List;

public interface K_2 {
    /** isPlaying changed. */
    default void C(boolean isPlaying) {
    }

    /** A playback error. */
    default void a(H_2 error) {
    }

    /** The video size changed. */
    default void c(c0_2 videoSize) {
    }

    /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void s(int playbackState) {
    }

    /** The tracks changed. */
    default void y(Z_2 tracks) {
    }

    /** The media metadata changed. */
    default void n(B_2 mediaMetadata) {
    }

    /** New cues. */
    default void k(List cues) {
    }

    /** A new cue group. */
    default void r(Q0.c_2 cueGroup) {
    }

    /** Timed metadata. */
    default void l(D_2 metadata) {
    }

    /** Another engine report. */
    default void z(X_2 report) {
    }
}
