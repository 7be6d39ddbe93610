package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import O0.H_2;
import O0.TrackGroup;
import O0.Y_2;
import O0.Z_2;
import O0.c0_2;
import O0.o_2;
import android.os.Looper;
import android.view.View;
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ui = new UiSide(activity);
        ui.createVideoView(1, Map.of("url", "http://tv/a.ts", "tunneling", true));
        view = (VideoPlatformView) activity.platformViews.get(1);
    }

    private List<String> events() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = List.copyOf(ui.received);
        ui.received.clear();
        return events;
    }

    private static Y_2 group(int type, int[] support, boolean[] selected, o_2... formats) {
        return new Y_2(new TrackGroup(type, formats), support, selected);
    }

    private static Y_2 audio(String language, boolean selected) {
        return group(1, new int[]{4}, new boolean[]{selected}, new o_2(null, language, 0, "ac-3"));
    }

    @Test
    public void playingSchedulesTheDelayedActionOnlyWhileNothingIsPending() {
        assertEquals(Arrays.asList("video/1 {art=buffering, wert=true}", "video/1 {art=spuren, ton=[], text=[]}",
                "video/1 {art=buffering, wert=false}", "video/1 {art=playing, wert=true}"), events());
        assertNotNull(view.pendingRunnable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(view.pendingRunnable);

        view.player.I(false);
        view.trackResetPending = true;
        view.player.I(true);
        assertEquals(Arrays.asList("video/1 {art=playing, wert=false}", "video/1 {art=playing, wert=true}"), events());
        assertNull(view.pendingRunnable);
    }

    @Test
    public void errorsRunTheRecoveryStepsInOrder() {
        view.player.reportTracks(new Z_2(new p3.F_2(audio("de", true), audio("en", false))));
        events();
        H_2 audioInit = new H_2("audio", null, 5001);
        view.player.reportError(new H_2("decoder", null, 4001));
        assertTrue(events().contains("video/1 {art=tunnelaus, wert=true}"));
        assertFalse(view.trackSelector.d().tunneling);
        view.player.reportError(audioInit);
        assertTrue(events().contains("video/1 {art=pcm, wert=true}"));
        view.player.reportError(audioInit);
        assertTrue(events().contains("video/1 {art=ffmpeg, wert=true}"));
        view.player.reportError(new H_2("write", null, 5002));
        assertTrue(events().contains("video/1 {art=tonwechsel, wert=1}"));
        assertEquals(0, view.player.y().overrides.get(1).trackIndex);
        assertEquals("en", view.player.y().overrides.get(1).group.formats[0].d);
        // The engine selects the override; once every track was tried, audio goes off.
        view.player.reportTracks(new Z_2(new p3.F_2(audio("de", false), audio("en", true))));
        view.player.reportError(new H_2("write", null, 5002));
        assertTrue(events().contains("video/1 {art=tonaus, wert=true}"));
        assertTrue(view.player.y().disabledTypes.contains(1));
        view.player.reportError(new H_2("no network", null, 2001));
        assertTrue(events().contains("video/1 {art=error, wert=ERROR_CODE_IO_NETWORK_CONNECTION_FAILED: no network}"));
        view.player.reportError(new H_2(null, null, 999));
        assertTrue(events().contains("video/1 {art=error, wert=invalid error code: }"));
    }

    @Test
    public void videoSizeReportsFormatAndSetsTheLayoutRatio() {
        events();
        o_2 format = new o_2(null, null, 0, "hvc1.2.4.L150.B0");
        format.colorTransfer = 6;
        view.player.reportVideoSize(new c0_2(1920, 1080, 1f), format);
        assertEquals(Arrays.asList("video/1 {art=size, breite=1920, hoehe=1080, codec=hvc1.2.4.L150.B0, zehnBit=true, hdr=HDR10}"), events());
        view.layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        assertEquals(1000, view.layout.getChildAt(0).getMeasuredWidth());
        assertEquals(562, view.layout.getChildAt(0).getMeasuredHeight());

        view.player.reportVideoSize(new c0_2(0, 0, 1f), null);
        assertEquals(Arrays.asList("video/1 {art=size, breite=0, hoehe=0, codec=, zehnBit=false, hdr=}"), events());
        view.player.reportEnded();
        assertEquals(Arrays.asList("video/1 {art=buffering, wert=false}", "video/1 {art=completed, wert=true}", "video/1 {art=playing, wert=false}"), events());
    }

    @Test
    public void tracksPickASubtitleInTheAudioLanguageAndTurnOffUnplayableAudio() {
        events();
        Y_2 english = group(3, new int[]{4}, new boolean[]{false}, new o_2("English", "en", 2, null));
        Y_2 german = group(3, new int[]{4, 4}, new boolean[]{false, false}, new o_2("Deutsch", "de", 0, null), new o_2("Deutsch (Forced)", "deu", 0, null));
        view.player.reportTracks(new Z_2(new p3.F_2(audio("ger", true), english, german)));
        assertEquals(Arrays.asList("video/1 {art=spuren, ton=[ger], text=[English, Deutsch, Deutsch (Forced)]}"), events());
        assertEquals(1, view.player.y().overrides.get(3).trackIndex);
        assertTrue(view.subtitleSelected);

        view.player.reportTracks(new Z_2(new p3.F_2(group(1, new int[]{3}, new boolean[]{true}, new o_2(null, null, 0, "dtsx")))));
        assertEquals(Arrays.asList("video/1 {art=spuren, ton=[Spur 1], text=[]}", "video/1 {art=tonunspielbar, wert=true}"), events());
        assertTrue(view.player.y().disabledTypes.contains(1));
    }
}
