package app.devices;

import O0.Y_2;
import O0.o_2;
import V0.B_2;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import kotlin.Pair;
import kotlin.text.Regex;
import i1.i;
import i1.j_2;
import i1.p_2;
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
    public final p_2 trackSelector;
    public final B_2 player;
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
        i parameters = new i();
        parameters.x = tunnelingEnabled;
        trackSelector = new p_2(new j_2(parameters));
        player = new B_2(trackSelector);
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
        player.I(true);
        // Prepared once the UI side has had the chance to listen.
        mainHandler.post(player::D);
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
        for (Object entry : player.tracks.a) {
            Y_2 group = (Y_2) entry;
            if (group.b.c == 1) {
                for (int index = 0; index < group.a; index++) {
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
        for (Object entry : player.tracks.a) {
            Y_2 group = (Y_2) entry;
            for (int index = 0; index < group.a; index++) {
                if (group.b.c == 1) {
                    audio.add(trackName(group, index));
                } else if (group.b.c == 3) {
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
    public static String trackName(Y_2 group, int index) {
        o_2 format = group.a(index);
        if (format.b != null && !format.b.isEmpty()) {
            return format.b;
        }
        if (format.d != null && !format.d.isEmpty()) {
            return format.d;
        }
        return "Spur " + (index + 1);
    }

    /** HEVC Main 10, VP9 profile 2 or 3, 10-bit AV1 and Dolby Vision need a 10-bit decoder. */
    public static Boolean needsTenBitDecoder(o_2 format) {
        String codecs = format != null && format.m != null ? format.m : "";
        return codecs.startsWith("hvc1.2") || codecs.startsWith("hev1.2") || codecs.startsWith("vp09.02") || codecs.startsWith("vp09.03") || (codecs.startsWith("av01.") && codecs.endsWith(".10")) || codecs.startsWith("dvh") || codecs.startsWith("dav1");
    }

    /** "Dolby Vision", "HDR10", "HLG", or "" for standard range. */
    public static String getHdrFormat(o_2 format) {
        if (format == null) {
            return "";
        }
        String codecs = format.m != null ? format.m : "";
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
        player.D();
        player.I(true);
    }
}
