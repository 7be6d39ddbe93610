// Stand-in for Media3's player, ExoPlayerImpl (a renderer, not rebuilt here); nothing is decoded.
package androidx.media3.exoplayer;

import android.os.Looper;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the media address, tracks and track selection parameters and reports to its listeners as the
 * engine would; a prepared source is ready at once. mediaUrl and the report methods are stand-in only.
 */
public class ExoPlayerImpl {
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final DefaultTrackSelector trackSelector;
    private Format videoFormat;
    private final MediaMetadata mediaMetadata = new MediaMetadata();
    public String mediaUrl;
    private int playbackState = 1;
    private boolean playWhenReady;
    private boolean isPlaying;
    private Tracks tracks = new Tracks(ImmutableList.of());
    private boolean released;

    public ExoPlayerImpl(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelector.getParameters();
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        trackSelector.setParameters(parameters);
    }

    /** Prepares the media: buffering, then the tracks it holds, then ready. */
    public void prepare() {
        if (mediaUrl == null || released) {
            return;
        }
        setState(2);
        reportTracks(tracks);
        setState(3);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updatePlaying();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public Tracks getCurrentTracks() {
        return tracks;
    }

    public Format getVideoFormat() {
        verifyApplicationThread();
        return videoFormat;
    }

    public MediaMetadata getMediaMetadata() {
        return mediaMetadata;
    }

    private void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public void reportTracks(Tracks tracks) {
        this.tracks = tracks;
        for (Player.Listener listener : listeners) {
            listener.onTracksChanged(tracks);
        }
    }

    public void reportVideoSize(VideoSize size, Format format) {
        this.videoFormat = format;
        for (Player.Listener listener : listeners) {
            listener.onVideoSizeChanged(size);
        }
    }

    /** A failure stops playback: the player goes idle and reports the error. */
    public void reportError(PlaybackException error) {
        setState(1);
        for (Player.Listener listener : listeners) {
            listener.onPlayerError(error);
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
            for (Player.Listener listener : listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
        updatePlaying();
    }

    private void updatePlaying() {
        boolean playing = playWhenReady && playbackState == 3;
        if (playing != isPlaying) {
            isPlaying = playing;
            for (Player.Listener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    /** The player's listener inside the engine; player stands for the enclosing ExoPlayerImpl.this. */
    public static final class ComponentListener {
        public final ExoPlayerImpl player;

        public ComponentListener(ExoPlayerImpl player) {
            this.player = player;
        }
    }
}
