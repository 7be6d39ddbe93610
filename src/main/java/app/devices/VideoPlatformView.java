package app.devices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import kotlin.Pair;
import kotlin.text.Regex;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The video view the UI side creates: an AspectRatioLayout holding the video surface, and a player
 * whose callbacks PlayerEventHandler turns into event maps on the channel "video/<id>". Creation
 * arguments: "url" (the stream) and "tunneling" (start with tunneled playback).
 */
public final class VideoPlatformView implements io.flutter.plugin.platform.f_2 {
    /** Guards activeViewCount. */
    public static final Object prefs = new Object();
    public static int activeViewCount;
    /** Subtitle labels that mark a forced track when its flag is missing. */
    public static final Regex forcedSubtitlePattern = new Regex("(?i)forced|erzwungen|zwang");

    public final AspectRatioLayout layout;
    public final DefaultTrackSelector trackSelector;
    public final ExoPlayerImpl player;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Set trackOverrides = new HashSet<>();
    public final EventChannel events;
    public EventChannel.EventSink eventSink;
    public Runnable pendingRunnable;
    public boolean resetPending;
    public boolean errorReported;
    public boolean trackResetPending;
    public boolean livePending;
    public boolean subtitleSelected;
    public boolean tunnelingEnabled;
    public boolean tunnelingFallbackUsed;
    public boolean pcmOutput;
    public boolean ffmpegEnabled;

    public VideoPlatformView(Context context, int viewId, Object args, BinaryMessenger messenger) {
        Map arguments = args instanceof Map ? (Map) args : new LinkedHashMap<>();
        tunnelingEnabled = Boolean.TRUE.equals(arguments.get("tunneling"));
        layout = new AspectRatioLayout(context);
        layout.addView(new SurfaceView(context));
        trackSelector = new DefaultTrackSelector(context, new DefaultTrackSelector.Parameters.Builder(context).setTunnelingEnabled(tunnelingEnabled).build());
        player = new ExoPlayerImpl(trackSelector);
        player.addListener(new PlayerEventHandler(this));
        events = new EventChannel(messenger, "video/" + viewId);
        events.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink sink) {
                eventSink = sink;
            }

            @Override
            public void onCancel(Object arguments) {
                eventSink = null;
            }
        });
        synchronized (prefs) {
            activeViewCount++;
        }
        player.mediaUrl = (String) arguments.get("url");
        player.setPlayWhenReady(true);
        // Prepared once the UI side has had the chance to listen.
        mainHandler.post(player::prepare);
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void dispose() {
        mainHandler.removeCallbacksAndMessages(null);
        player.release();
        events.setStreamHandler(null);
        synchronized (prefs) {
            activeViewCount--;
        }
    }

    public void sendEvent(Map event) {
        if ("error".equals(event.get("art"))) {
            errorReported = true;
        }
        if (eventSink != null) {
            eventSink.success(event);
        }
    }

    /** Every audio track as (group, index in the group), in the order the player lists them. */
    public ArrayList getTrackList() {
        ArrayList list = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_AUDIO) {
                for (int index = 0; index < group.length; index++) {
                    list.add(new Pair(group, index));
                }
            }
        }
        return list;
    }

    /** The names of the audio ("ton") and subtitle ("text") tracks. */
    public Map getTracks() {
        List audio = new ArrayList<>();
        List text = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            for (int index = 0; index < group.length; index++) {
                if (group.getType() == C.TRACK_TYPE_AUDIO) {
                    audio.add(trackName(group, index));
                } else if (group.getType() == C.TRACK_TYPE_TEXT) {
                    text.add(trackName(group, index));
                }
            }
        }
        Map tracks = new LinkedHashMap<>();
        tracks.put("ton", audio);
        tracks.put("text", text);
        return tracks;
    }

    /** The label, else the language, else "Spur" and the track's number in its group. */
    public static String trackName(Tracks.Group group, int index) {
        Format format = group.getTrackFormat(index);
        if (format.label != null && !format.label.isEmpty()) {
            return format.label;
        }
        if (format.language != null && !format.language.isEmpty()) {
            return format.language;
        }
        return "Spur " + (index + 1);
    }

    /** HEVC Main 10, VP9 profile 2 or 3, 10-bit AV1 and Dolby Vision need a 10-bit decoder. */
    public static Boolean needsTenBitDecoder(Format format) {
        String codecs = format != null && format.codecs != null ? format.codecs : "";
        return codecs.startsWith("hvc1.2") || codecs.startsWith("hev1.2") || codecs.startsWith("vp09.02") || codecs.startsWith("vp09.03") || (codecs.startsWith("av01.") && codecs.endsWith(".10")) || codecs.startsWith("dvh") || codecs.startsWith("dav1");
    }

    /** "Dolby Vision", "HDR10", "HLG", or "" for standard range. */
    public static String getHdrFormat(Format format) {
        if (format == null) {
            return "";
        }
        String codecs = format.codecs != null ? format.codecs : "";
        if (codecs.startsWith("dvh") || codecs.startsWith("dva") || codecs.startsWith("dav1")) {
            return "Dolby Vision";
        }
        if (format.colorTransfer == 6) {
            return "HDR10";
        }
        return format.colorTransfer == 7 ? "HLG" : "";
    }

    /** Once: plays the audio as PCM instead of passing it through. */
    public boolean switchToPcm() {
        if (pcmOutput) {
            return false;
        }
        pcmOutput = true;
        restartWith("pcm");
        return true;
    }

    /** Once: decodes the audio with the FFmpeg extension. */
    public boolean tryEnableFfmpeg() {
        if (ffmpegEnabled) {
            return false;
        }
        ffmpegEnabled = true;
        restartWith("ffmpeg");
        return true;
    }

    private void restartWith(String step) {
        Map event = new LinkedHashMap<>();
        event.put("art", step);
        event.put("wert", Boolean.TRUE);
        sendEvent(event);
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
