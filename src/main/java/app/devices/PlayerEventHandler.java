/*
 * Turns media3 player callbacks into event maps for the Flutter side and runs the player's
 * recovery steps after errors and track changes. Every event goes through
 * VideoPlatformView.sendEvent as a map whose "art" key names its kind and whose other keys carry
 * the values. The handler keeps no state of its own: it reads and writes flags and collections on
 * the shared VideoPlatformView, such as tunnelingFallbackUsed, trackOverrides, trackResetPending,
 * livePending and subtitleSelected, so decisions made in onPlayerError and onTracksChanged carry
 * over between callbacks. Recovery steps change the tunneling or track selection and then call
 * prepare and setPlayWhenReady to restart playback.
 */
package app.devices;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import androidx.media3.common.util.Util;

import androidx.media3.exoplayer.ExoPlayerImpl;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.google.common.collect.ImmutableList;

import tasks.DelayedAction;

public final class PlayerEventHandler implements Player.Listener {
    /**
     * The view whose player, track selector, handler and flags every callback reads and changes.
     */
    public final VideoPlatformView player;

    public PlayerEventHandler(VideoPlatformView videoPlatformView) {
        this.player = videoPlatformView;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Sent on every change, before the timer check, so the Flutter side sees both starts and
        // stops.
        Map mapOf = MapsKt.mapOf(new Pair("art", "playing"), new Pair("wert", Boolean.valueOf(isPlaying)));
        VideoPlatformView videoPlatformView = this.player;
        videoPlatformView.sendEvent(mapOf);
        // The delayed action is armed at most once at a time, because a non-null pendingRunnable
        // blocks a second one. It is not armed while a reset, a reported error or an audio
        // fallback is in progress, and it runs on mainHandler 6000 ms after playback starts.
        if (isPlaying && videoPlatformView.pendingRunnable == null && !videoPlatformView.resetPending && !videoPlatformView.errorReported && !videoPlatformView.trackResetPending) {
            videoPlatformView.pendingRunnable = new DelayedAction(7, videoPlatformView);
            videoPlatformView.mainHandler.postDelayed(videoPlatformView.pendingRunnable, 6000L);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        String errorName;
        int errorCode = playbackError.errorCode;
        VideoPlatformView videoPlatformView = this.player;
        // First failure with tunneling on: retry once without tunneling
        if (videoPlatformView.tunnelingEnabled && !videoPlatformView.tunnelingFallbackUsed) {
            // Both flags change before the restart, so any later error skips this branch and goes
            // on to the audio checks.
            videoPlatformView.tunnelingFallbackUsed = true;
            videoPlatformView.tunnelingEnabled = false;
            DefaultTrackSelector trackSelector = videoPlatformView.trackSelector;
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            DefaultTrackSelector.Parameters.Builder parametersBuilder = parameters.buildUpon();
            parametersBuilder.setTunnelingEnabled(false);
            // Tunneling is a DefaultTrackSelector setting, so it is changed through the selector's
            // own parameters rather than the player's TrackSelectionParameters.
            trackSelector.setParameters(parametersBuilder.build());
            videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "tunnelaus"), new Pair("wert", Boolean.TRUE)));
            // prepare restarts the failed player with the new parameters, and setPlayWhenReady
            // resumes playback once it is ready.
            videoPlatformView.player.prepare();
            videoPlatformView.player.setPlayWhenReady(true);
            return;
        }
        // Codes 5001 and 5002 are the audio track init and write failures named in the switch
        // below. The four 4xxx codes are decoder failures, and they count only when the cause
        // looks audio related.
        boolean isAudioTrackError = errorCode == 5001 || errorCode == 5002;
        boolean isDecoderError = errorCode == 4001 || errorCode == 4002 || errorCode == 4003 || errorCode == 4005;
        Throwable cause = playbackError.getCause();
        // The cause counts as audio related when its class name or its message contains "audio" in
        // any letter case. A null cause or a null message counts as not audio.
        boolean isAudioCause = cause != null && (StringsKt.contains(cause.getClass().getName(), "Audio", true) || (cause.getMessage() != null && StringsKt.contains(cause.getMessage(), "audio", true)));
        // An empty track list skips all audio recovery, so the error is reported instead.
        if ((isAudioTrackError || (isDecoderError && isAudioCause)) && !videoPlatformView.getTrackList().isEmpty()) {
            // For an init failure, switchToPcm and then tryEnableFfmpeg are tried before any track
            // switch. The || means tryEnableFfmpeg runs only when switchToPcm returns false, and
            // either one returning true ends the handling here.
            if (errorCode == 5001 && (videoPlatformView.switchToPcm() || videoPlatformView.tryEnableFfmpeg())) {
                return;
            }
            // trackOverrides lives on the view, so names added here persist across errors and each
            // new error moves further along the list.
            Set set = videoPlatformView.trackOverrides;
            // Once trackResetPending is set, by the audio-off step below or by onTracksChanged,
            // audio errors skip recovery and fall through to the report.
            if (!videoPlatformView.trackResetPending) {
                ArrayList trackList = videoPlatformView.getTrackList();
                // Each entry pairs a track's group with the track's index in that group, and the
                // list's order fixes the order in which tracks are tried.
                for (Object entry : trackList) {
                    Pair pair = (Pair) entry;
                    Tracks.Group trackGroup = (Tracks.Group) pair.getFirst();
                    int trackIndex = ((Number) pair.getSecond()).intValue();
                    // Tracks marked selected are recorded as tried, so the search below skips them.
                    if (trackGroup.isTrackSelected(trackIndex)) {
                        // Tracks are keyed by trackName, so two tracks with equal names count as
                        // one tried track.
                        set.add(VideoPlatformView.trackName(trackGroup, trackIndex));
                    }
                }
                // Find the first audio track that has not been tried yet
                Iterator it = new IntProgression(0, trackList.size() - 1, 1).iterator();
                Integer nextIndex;
                while (true) {
                    if (!it.hasNext()) {
                        nextIndex = null;
                        break;
                    }
                    // Example with three tracks where track 0 was playing: the set holds track 0's
                    // name, so index 1 is chosen. After a second error with track 1 selected,
                    // index 2 follows. A third error finds no untried track and moves on to the
                    // fallbacks.
                    nextIndex = (Integer) it.next();
                    if (!set.contains(VideoPlatformView.trackName((Tracks.Group) ((Pair) trackList.get(nextIndex)).getFirst(), ((Number) ((Pair) trackList.get(nextIndex)).getSecond()).intValue()))) {
                        break;
                    }
                }
                // nextIndex stays null only when every listed track's name is already in the set.
                if (nextIndex != null) {
                    Pair keyValuePair = (Pair) trackList.get(nextIndex);
                    Tracks.Group trackGroup2 = (Tracks.Group) keyValuePair.getFirst();
                    int indexInGroup = ((Number) keyValuePair.getSecond()).intValue();
                    ExoPlayerImpl exoPlayerController = videoPlatformView.player;
                    TrackSelectionParameters parameters2 = exoPlayerController.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder parametersBuilder2 = parameters2.buildUpon();
                    // Audio is re-enabled in case an earlier step had disabled it.
                    // setOverrideForType replaces any earlier override of the same track type, so
                    // only the new audio track is forced.
                    parametersBuilder2.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
                    parametersBuilder2.setOverrideForType(new TrackSelectionOverride(trackGroup2.getMediaTrackGroup(), indexInGroup));
                    exoPlayerController.setTrackSelectionParameters(parametersBuilder2.build());
                    // The event's wert is the index into the track list, not the index within the
                    // group.
                    videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "tonwechsel"), new Pair("wert", nextIndex)));
                    videoPlatformView.player.prepare();
                    videoPlatformView.player.setPlayWhenReady(true);
                    return;
                }
                // Once every track has been tried, the same two fallbacks as for init failures are
                // tried, for any audio error code.
                if (videoPlatformView.switchToPcm() || videoPlatformView.tryEnableFfmpeg()) {
                    return;
                }
                // Last resort. This flag makes later audio errors fall through to the report,
                // blocks the timer in onIsPlayingChanged and stops onTracksChanged repeating its audio check.
                videoPlatformView.trackResetPending = true;
                ExoPlayerImpl exoPlayerController2 = videoPlatformView.player;
                TrackSelectionParameters parameters3 = exoPlayerController2.getTrackSelectionParameters();
                TrackSelectionParameters.Builder parametersBuilder3 = parameters3.buildUpon();
                parametersBuilder3.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true);
                exoPlayerController2.setTrackSelectionParameters(parametersBuilder3.build());
                // Playback restarts with audio disabled, and the Flutter side gets a tonaus event.
                videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "tonaus"), new Pair("wert", Boolean.TRUE)));
                videoPlatformView.player.prepare();
                videoPlatformView.player.setPlayWhenReady(true);
                return;
            }
        }
        // Reached for every error that the branches above did not handle, including audio errors
        // once trackResetPending is set. The code is turned into its media3 constant name.
        switch (errorCode) {
            case -110:
                errorName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                break;
            case -109:
                errorName = "ERROR_CODE_END_OF_PLAYLIST";
                break;
            case -108:
                errorName = "ERROR_CODE_SETUP_REQUIRED";
                break;
            case -107:
                errorName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                break;
            case -106:
                errorName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                break;
            case -105:
                errorName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                break;
            case -104:
                errorName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                break;
            case -103:
                errorName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                break;
            case -102:
                errorName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                break;
            case -100:
                errorName = "ERROR_CODE_DISCONNECTED";
                break;
            case -6:
                errorName = "ERROR_CODE_NOT_SUPPORTED";
                break;
            case -4:
                errorName = "ERROR_CODE_PERMISSION_DENIED";
                break;
            case -3:
                errorName = "ERROR_CODE_BAD_VALUE";
                break;
            case -2:
                errorName = "ERROR_CODE_INVALID_STATE";
                break;
            case 1000:
                errorName = "ERROR_CODE_UNSPECIFIED";
                break;
            case 1001:
                errorName = "ERROR_CODE_REMOTE_ERROR";
                break;
            case 1002:
                errorName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                break;
            case 1003:
                errorName = "ERROR_CODE_TIMEOUT";
                break;
            case 1004:
                errorName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                break;
            case 2000:
                errorName = "ERROR_CODE_IO_UNSPECIFIED";
                break;
            case 2001:
                errorName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                break;
            case 2002:
                errorName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                break;
            case 2003:
                errorName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                break;
            case 2004:
                errorName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                break;
            case 2005:
                errorName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                break;
            case 2006:
                errorName = "ERROR_CODE_IO_NO_PERMISSION";
                break;
            case 2007:
                errorName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                break;
            case 2008:
                errorName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                break;
            case 3001:
                errorName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                break;
            case 3002:
                errorName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                break;
            case 3003:
                errorName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                break;
            case 3004:
                errorName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                break;
            case 4001:
                errorName = "ERROR_CODE_DECODER_INIT_FAILED";
                break;
            case 4002:
                errorName = "ERROR_CODE_DECODER_QUERY_FAILED";
                break;
            case 4003:
                errorName = "ERROR_CODE_DECODING_FAILED";
                break;
            case 4004:
                errorName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                break;
            case 4005:
                errorName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                break;
            case 4006:
                errorName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                break;
            case 5001:
                errorName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                break;
            case 5002:
                errorName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                break;
            case 5003:
                errorName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                break;
            case 5004:
                errorName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                break;
            case 6000:
                errorName = "ERROR_CODE_DRM_UNSPECIFIED";
                break;
            case 6001:
                errorName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                break;
            case 6002:
                errorName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                break;
            case 6003:
                errorName = "ERROR_CODE_DRM_CONTENT_ERROR";
                break;
            case 6004:
                errorName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                break;
            case 6005:
                errorName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                break;
            case 6006:
                errorName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                break;
            case 6007:
                errorName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                break;
            case 6008:
                errorName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                break;
            case 7000:
                errorName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                break;
            case 7001:
                errorName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                break;
            default:
                // Codes of 1000000 or more count as custom, and any other unlisted code counts as
                // invalid. For example, 1000005 gives "custom error code" and 9 gives "invalid
                // error code".
                errorName = errorCode >= 1000000 ? "custom error code" : "invalid error code";
                break;
        }
        // A null message becomes empty, so code 2001 with no message sends
        // "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED: ".
        String message = playbackError.getMessage();
        if (message == null) {
            message = "";
        }
        videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "error"), new Pair("wert", errorName + ": " + message)));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        int width = videoSize.width;
        int height = videoSize.height;
        VideoPlatformView videoPlatformView = this.player;
        // A zero height would divide by zero, so no aspect update is posted, but the size event
        // below is still sent.
        if (height > 0) {
            // For example, width 1920, height 1080 and pixel ratio 1.0 give about 1.778.
            videoPlatformView.mainHandler.post(new AspectRatioUpdate(videoPlatformView, (((float) width) * videoSize.pixelWidthHeightRatio) / ((float) height), videoSize));
        }
        // The codec comes from the player's current video format rather than from the VideoSize. A
        // null format or a null codecs value becomes an empty string.
        Format format = videoPlatformView.player.getVideoFormat();
        String codec = format != null ? format.codecs : null;
        if (codec == null) {
            codec = "";
        }
        // zehnBit and hdr are computed from the same format, which may be null here.
        videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "size"), new Pair("breite", Integer.valueOf(width)), new Pair("hoehe", Integer.valueOf(height)), new Pair("codec", codec), new Pair("zehnBit", VideoPlatformView.needsTenBitDecoder(format)), new Pair("hdr", VideoPlatformView.getHdrFormat(format))));
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        VideoPlatformView videoPlatformView = this.player;
        // Every state change sends buffering, which is true only for state 2
        // (Player.STATE_BUFFERING). The ended state 4 also sends completed.
        videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "buffering"), new Pair("wert", Boolean.valueOf(playbackState == 2))));
        if (playbackState == 4) {
            videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "completed"), new Pair("wert", Boolean.TRUE)));
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracksInfo) {
        ImmutableList<Tracks.Group> groups = tracksInfo.getGroups();
        VideoPlatformView videoPlatformView = this.player;
        Map tracks = videoPlatformView.getTracks();
        // The "ton" and "text" lists from getTracks are sent on every callback, before any
        // automatic selection below.
        videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "spuren"), new Pair("ton", tracks.get("ton")), new Pair("text", tracks.get("text"))));
        // subtitleSelected is set only after a selected audio group is found, so every
        // callback repeats the search until then.
        if (!videoPlatformView.subtitleSelected) {
            Tracks.Group trackGroup = null;
            // Only the first selected audio group is used.
            for (int index = 0; index < groups.size(); index++) {
                Tracks.Group candidate = (Tracks.Group) groups.get(index);
                if (candidate.getType() == C.TRACK_TYPE_AUDIO && candidate.isSelected()) {
                    trackGroup = candidate;
                    break;
                }
            }
            if (trackGroup != null) {
                // The flag is set before the subtitle search, so even when no subtitle matches,
                // the search does not run again for this view.
                videoPlatformView.subtitleSelected = true;
                ArrayList textGroups = new ArrayList();
                for (Object group : groups) {
                    if (((Tracks.Group) group).getType() == C.TRACK_TYPE_TEXT) {
                        textGroups.add(group);
                    }
                }
                boolean textSelected = false;
                for (Object textGroup : textGroups) {
                    if (((Tracks.Group) textGroup).isSelected()) {
                        textSelected = true;
                        break;
                    }
                }
                // With no text track selected, pick one in the language of the selected audio track
                if (!textSelected) {
                    Integer selectedIndex = null;
                    // Takes the first selected index. If there is none, no subtitle is chosen.
                    Iterator it = RangesKt.until(0, trackGroup.length).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Integer candidateIndex = (Integer) it.next();
                        if (trackGroup.isTrackSelected(candidateIndex)) {
                            selectedIndex = candidateIndex;
                            break;
                        }
                    }
                    if (selectedIndex != null) {
                        // The language is read from the selected track's format, and a null
                        // language ends the search with no subtitle chosen.
                        String audioLanguage = trackGroup.getTrackFormat(selectedIndex.intValue()).language;
                        if (audioLanguage != null) {
                            // Both languages are normalized before comparing; a null result on
                            // either side means no match.
                            String normalizedAudioLanguage = Util.normalizeLanguageCode(audioLanguage);
                            if (normalizedAudioLanguage != null) {
                                Pair match = null;
                                search:
                                for (Object textGroup : textGroups) {
                                    Tracks.Group trackGroup2 = (Tracks.Group) textGroup;
                                    int length = trackGroup2.length;
                                    for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                                        Format trackFormat = trackGroup2.getTrackFormat(trackIndex);
                                        String textLanguage = trackFormat.language;
                                        if (textLanguage != null) {
                                            String normalizedTextLanguage = Util.normalizeLanguageCode(textLanguage);
                                            if (normalizedTextLanguage != null && normalizedTextLanguage.equals(normalizedAudioLanguage)) {
                                                // Only forced tracks or tracks whose label matches the pattern qualify
                                                if ((trackFormat.selectionFlags & C.SELECTION_FLAG_FORCED) == 0) {
                                                    Regex patternHolder = VideoPlatformView.forcedSubtitlePattern;
                                                    String label = trackFormat.label;
                                                    // A null label is tested as an empty string. A miss
                                                    // continues with the next track of the same group.
                                                    if (label == null) {
                                                        label = "";
                                                    }
                                                    if (!patternHolder.containsMatchIn(label)) {
                                                        continue;
                                                    }
                                                }
                                                match = new Pair(trackGroup2, Integer.valueOf(trackIndex));
                                                break search;
                                            }
                                        }
                                    }
                                }
                                if (match != null) {
                                    Tracks.Group trackGroup3 = (Tracks.Group) match.getFirst();
                                    int matchIndex = ((Number) match.getSecond()).intValue();
                                    ExoPlayerImpl exoPlayerController = videoPlatformView.player;
                                    TrackSelectionParameters parameters = exoPlayerController.getTrackSelectionParameters();
                                    TrackSelectionParameters.Builder parametersBuilder = parameters.buildUpon();
                                    // Text is re-enabled, and the override replaces any other text
                                    // override. Playback is not prepared again for this change.
                                    parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
                                    parametersBuilder.setOverrideForType(new TrackSelectionOverride(trackGroup3.getMediaTrackGroup(), matchIndex));
                                    exoPlayerController.setTrackSelectionParameters(parametersBuilder.build());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Once audio has been disabled by either path, the support check is not repeated.
        if (videoPlatformView.trackResetPending || videoPlatformView.livePending) {
            return;
        }
        ArrayList audioGroups = new ArrayList();
        for (Object group : groups) {
            if (((Tracks.Group) group).getType() == C.TRACK_TYPE_AUDIO) {
                audioGroups.add(group);
            }
        }
        // A stream with no audio groups keeps its current settings.
        if (audioGroups.isEmpty()) {
            return;
        }
        // Leave audio on if any audio track is supported
        for (Object audioGroup : audioGroups) {
            // getTrackSupport is read for every track of the group.
            int[] supportFlags = IntStream.range(0, ((Tracks.Group) audioGroup).length).map(((Tracks.Group) audioGroup)::getTrackSupport).toArray();
            for (int support : supportFlags) {
                // 4 is media3's C.FORMAT_HANDLED, so one handled track in any audio group is
                // enough to keep audio on.
                if (support == 4) {
                    return;
                }
            }
        }
        // Both flags are set, so this runs only once and the audio recovery in onPlayerError is skipped from
        // now on.
        videoPlatformView.livePending = true;
        videoPlatformView.trackResetPending = true;
        ExoPlayerImpl exoPlayerController2 = videoPlatformView.player;
        TrackSelectionParameters parameters2 = exoPlayerController2.getTrackSelectionParameters();
        TrackSelectionParameters.Builder parametersBuilder2 = parameters2.buildUpon();
        // Unlike the error path, the player is not prepared again here. Only the selection
        // parameters change.
        parametersBuilder2.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true);
        exoPlayerController2.setTrackSelectionParameters(parametersBuilder2.build());
        videoPlatformView.sendEvent(MapsKt.mapOf(new Pair("art", "tonunspielbar"), new Pair("wert", Boolean.TRUE)));
    }
}
