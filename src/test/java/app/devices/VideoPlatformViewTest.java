/*
 * Drives a VideoPlatformView through the player's report methods and reads back the event strings
 * the UI side received, each as channel name and event map. Each test builds a MainActivity,
 * creates view 1 with tunneling on and fetches it from the activity's view map. Posted work only
 * runs when the main looper idles, so the tests go through events(), which also clears the
 * received list and thus returns only what arrived since its last call.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import com.google.common.collect.ImmutableList;
import consulting.pesch.iptv_player.MainActivity;
import consulting.pesch.iptv_player.UiSide;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlatformViewTest {
    private UiSide ui;
    private VideoPlatformView view;

    @Before
    public void createView() {
        // setup() takes the activity through create, start and resume, so the UI side can create
        // view 1 in it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ui = new UiSide(activity);
        // Tunneling is on so that errorsRunTheRecoveryStepsInOrder has tunneled playback to turn
        // off.
        ui.createVideoView(1, Map.of("url", "http://tv/a.ts", "tunneling", true));
        view = (VideoPlatformView) activity.platformViews.get(1);
    }

    private List<String> events() {
        // Idling runs posted work, including the prepare the constructor defers and any
        // AspectRatioUpdate, so their effects are in the returned list.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = List.copyOf(ui.received);
        // Tests call events() just to discard earlier events before the step they check.
        ui.received.clear();
        return events;
    }

    private static Tracks.Group group(int type, int[] support, boolean[] selected, Format... formats) {
        // Wraps the formats in a non-adaptive group with one support level and one selection flag
        // per format.
        return new Tracks.Group(new TrackGroup(type, formats), false, support, selected);
    }

    private static Tracks.Group audio(String language, boolean selected) {
        // One AC-3 audio track (type 1) at support level 4; the last test shows level 3 counts as
        // unplayable.
        return group(1, new int[]{4}, new boolean[]{selected}, new Format(null, language, 0, "ac-3"));
    }

    /** The override the player's parameters hold for a track type. */
    private TrackSelectionOverride override(int type) {
        // Reads the overrides from the player's current parameters; null means no override of that
        // type is set.
        for (TrackSelectionOverride override : view.player.getTrackSelectionParameters().overrides.values()) {
            if (override.mediaTrackGroup.type == type) {
                return override;
            }
        }
        return null;
    }

    @Test
    public void playingSchedulesTheDelayedActionOnlyWhileNothingIsPending() {
        // Preparing reports buffering, the empty track list, then ready and playing; reaching
        // playing sets the pending timer.
        assertEquals(Arrays.asList("video/1 {art=buffering, wert=true}", "video/1 {art=spuren, ton=[], text=[]}",
                "video/1 {art=buffering, wert=false}", "video/1 {art=playing, wert=true}"), events());
        assertNotNull(view.pendingRunnable);
        // After 6 seconds DelayedAction has run and cleared pendingRunnable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(view.pendingRunnable);

        view.player.setPlayWhenReady(false);
        // With trackResetPending set, playing again must not start a new timer.
        view.trackResetPending = true;
        view.player.setPlayWhenReady(true);
        assertEquals(Arrays.asList("video/1 {art=playing, wert=false}", "video/1 {art=playing, wert=true}"), events());
        assertNull(view.pendingRunnable);
    }

    @Test
    public void errorsRunTheRecoveryStepsInOrder() {
        // Two audio groups with German selected; events() discards the resulting track event.
        view.player.reportTracks(new Tracks(ImmutableList.of(audio("de", true), audio("en", false))));
        events();
        PlaybackException audioInit = new PlaybackException("audio", null, 5001);
        // Error code 4001, decoder init failure in Media3, first turns tunneling off in the track
        // selector.
        view.player.reportError(new PlaybackException("decoder", null, 4001));
        assertTrue(events().contains("video/1 {art=tunnelaus, wert=true}"));
        assertFalse(view.trackSelector.getParameters().tunnelingEnabled);
        // The audio-init error 5001 twice takes the two one-shot steps in order: switchToPcm, then
        // tryEnableFfmpeg.
        view.player.reportError(audioInit);
        assertTrue(events().contains("video/1 {art=pcm, wert=true}"));
        view.player.reportError(audioInit);
        assertTrue(events().contains("video/1 {art=ffmpeg, wert=true}"));
        // A write error (5002) then moves to the next audio track; wert=1 is its position in
        // getTrackList, and the override selects track 0 of the English group.
        view.player.reportError(new PlaybackException("write", null, 5002));
        assertTrue(events().contains("video/1 {art=tonwechsel, wert=1}"));
        assertEquals(List.of(0), override(1).trackIndices);
        assertEquals("en", override(1).mediaTrackGroup.getFormat(0).language);
        // The engine selects the override; once every track was tried, audio goes off.
        view.player.reportTracks(new Tracks(ImmutableList.of(audio("de", false), audio("en", true))));
        // The same error after English is selected, with no untried track left, disables audio as
        // a track type.
        view.player.reportError(new PlaybackException("write", null, 5002));
        assertTrue(events().contains("video/1 {art=tonaus, wert=true}"));
        assertTrue(view.player.getTrackSelectionParameters().disabledTrackTypes.contains(1));
        // Other codes go out as error events carrying the error code name and message.
        view.player.reportError(new PlaybackException("no network", null, 2001));
        assertTrue(events().contains("video/1 {art=error, wert=ERROR_CODE_IO_NETWORK_CONNECTION_FAILED: no network}"));
        // Code 999 has no name, and a null message leaves nothing after the colon.
        view.player.reportError(new PlaybackException(null, null, 999));
        assertTrue(events().contains("video/1 {art=error, wert=invalid error code: }"));
    }

    @Test
    public void videoSizeReportsFormatAndSetsTheLayoutRatio() {
        events();
        // A codec string starting "hvc1.2" and colorTransfer 6 give zehnBit=true and hdr=HDR10
        // through needsTenBitDecoder and getHdrFormat.
        Format format = new Format(null, null, 0, "hvc1.2.4.L150.B0");
        format.colorTransfer = 6;
        view.player.reportVideoSize(new VideoSize(1920, 1080, 1f), format);
        assertEquals(Arrays.asList("video/1 {art=size, breite=1920, hoehe=1080, codec=hvc1.2.4.L150.B0, zehnBit=true, hdr=HDR10}"), events());
        // Ratio 1920/1080 in an exact 1000 by 1000 box: width stays 1000 and height is 1000 × 1080
        // / 1920 = 562.5, measured as 562.
        view.layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        assertEquals(1000, view.layout.getChildAt(0).getMeasuredWidth());
        assertEquals(562, view.layout.getChildAt(0).getMeasuredHeight());

        // A zero size with no format takes the null branches of both helpers: empty codec and hdr,
        // zehnBit=false.
        view.player.reportVideoSize(new VideoSize(0, 0, 1f), null);
        assertEquals(Arrays.asList("video/1 {art=size, breite=0, hoehe=0, codec=, zehnBit=false, hdr=}"), events());
        // Ending playback reports buffering off, completion and playing off, in that order.
        view.player.reportEnded();
        assertEquals(Arrays.asList("video/1 {art=buffering, wert=false}", "video/1 {art=completed, wert=true}", "video/1 {art=playing, wert=false}"), events());
    }

    @Test
    public void tracksPickASubtitleInTheAudioLanguageAndTurnOffUnplayableAudio() {
        events();
        // The German group holds a plain and a forced-labelled track; the audio language is "ger"
        // while these subtitles use "de" and "deu".
        Tracks.Group english = group(3, new int[]{4}, new boolean[]{false}, new Format("English", "en", 2, null));
        Tracks.Group german = group(3, new int[]{4, 4}, new boolean[]{false, false}, new Format("Deutsch", "de", 0, null), new Format("Deutsch (Forced)", "deu", 0, null));
        view.player.reportTracks(new Tracks(ImmutableList.of(audio("ger", true), english, german)));
        assertEquals(Arrays.asList("video/1 {art=spuren, ton=[ger], text=[English, Deutsch, Deutsch (Forced)]}"), events());
        // Only the German group has an index 1, so the override picks its track labelled forced,
        // which forcedSubtitlePattern matches.
        assertEquals(List.of(1), override(3).trackIndices);
        assertTrue(view.subtitleSelected);

        // A single selected audio track at support level 3 with no label or language is named
        // "Spur 1", reported unplayable after the track list, and audio is disabled.
        view.player.reportTracks(new Tracks(ImmutableList.of(group(1, new int[]{3}, new boolean[]{true}, new Format(null, null, 0, "dtsx")))));
        assertEquals(Arrays.asList("video/1 {art=spuren, ton=[Spur 1], text=[]}", "video/1 {art=tonunspielbar, wert=true}"), events());
        assertTrue(view.player.getTrackSelectionParameters().disabledTrackTypes.contains(1));
    }
}
