// Stand-in for Media3's Player: only its Listener, whose every callback defaults to doing nothing.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;
import media.EngineReport;

import java.util.List;

public interface Player {
    interface Listener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        /** 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onCues(List cues) {
        }

        default void onCues(CueGroup cueGroup) {
        }

        default void onMetadata(Metadata metadata) {
        }

        /** Another engine report; the engine's own name for it is not known here. */
        default void onEngineReport(EngineReport report) {
        }
    }
}
