/*
 * Drives a Robolectric-built MainActivity through a UiSide helper and checks what the host sends
 * to the UI and how it answers each channel and method. The areas covered are keys, audio devices,
 * external players, hardware, memory and codec reports, exit reasons, screen protection, updates,
 * autostart, UI mode, plugins and uninstall. Each test gets a fresh activity and UiSide from
 * start(), so recorded messages and started intents come only from that test. Platform state such
 * as audio devices, package resolution, codecs and exit records is faked through Robolectric
 * shadows before the call that reads it. Error replies are checked by their FlutterException code.
 */
package consulting.pesch.iptv_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import io.flutter.plugin.common.FlutterException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private UiSide ui;
    private Application app;

    @Before
    public void start() {
        // setup() carries the activity through create, start and resume, so its window and
        // channels exist before any call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new UiSide per test keeps messages received in one test out of another test's
        // assertions.
        ui = new UiSide(activity);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Pairs alternate key and value, e.g. args("url", "u", "titel", "T") gives {url=u, titel=T} in
     * that order. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a
     * repeated key keeps the later value at its first position.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * The cast throws ClassCastException on a success reply, so an unexpected success fails the
     * test rather than passing unnoticed.
     */
    private static String errorCode(Object reply) {
        return ((FlutterException) reply).code;
    }

    @Test
    public void keyDownReachesUiAndEveryKeyIsPassedOn() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The up event adds nothing: only the down event is reported, as key code 4, which is
        // KEYCODE_BACK.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("tasten taste 4"), ui.received);
        // Back reached the activity, which finishes.
        assertTrue(activity.isFinishing());
    }

    /** A device whose port has the product name and role (1 source, 2 sink). */
    private static AudioDeviceInfo device(int type, String name, int role) {
        // AudioDeviceInfoBuilder sets only the type, so the port's private name and role fields
        // are written by reflection.
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        ReflectionHelpers.setField(ReflectionHelpers.getField(info, "mPort"), "mName", name);
        ReflectionHelpers.setField(ReflectionHelpers.getField(info, "mPort"), "mRole", role);
        return info;
    }

    @Test
    public void audioOutputsAreReportedAndInputsSkipped() {
        AudioDeviceInfo hdmi = device(AudioDeviceInfo.TYPE_HDMI, "TV", 2);
        AudioDeviceInfo mic = device(AudioDeviceInfo.TYPE_BUILTIN_MIC, "Mic", 1);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The mic is registered as an input and must not show up; only the HDMI output's connect
        // and disconnect are expected, in that order.
        shadowOf(audio).addOutputDevice(hdmi, true);
        shadowOf(audio).addInputDevice(mic, true);
        shadowOf(audio).removeOutputDevice(hdmi, true);
        // idle() runs whatever is queued on the main looper, so both device messages are delivered
        // before the check.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Arrays.asList("protokoll geraet verbunden: HDMI „TV\"", "protokoll geraet getrennt: HDMI „TV\""), ui.received);
    }

    /**
     * The component becomes packageName/packageName.Main, which is the ComponentName the chooser's
     * exclusion list is checked against.
     */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void externalPlayersLeaveOutThisAppAndBrowsers() {
        // With nothing resolvable, verfuegbar is 0 and oeffnen returns false instead of an error;
        // only a missing or empty url gives the no_url error.
        assertEquals(0, ui.call("extern", "verfuegbar", null));
        assertEquals(false, ui.call("extern", "oeffnen", args("url", "http://tv/a.ts")));
        assertEquals("no_url", errorCode(ui.call("extern", "oeffnen", args("url", ""))));
        assertEquals("no_url", errorCode(ui.call("extern", "oeffnen", args())));

        Intent video = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://x/y.mp4"), "video/*");
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")).addCategory(Intent.CATEGORY_BROWSABLE);
        // The video intent resolves to a player, a browser and this app, and the browser also
        // handles the browsable web intent. So the expected count of 1 out of 3 shows that this
        // app and any browser are both left out.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(video, Arrays.asList(app("org.player"), app("org.browser"), app(app.getPackageName())));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, app("org.browser"));
        assertEquals(1, ui.call("extern", "verfuegbar", null));

        // waehlen becomes the chooser title and position stays an int extra.
        assertEquals(true, ui.call("extern", "oeffnen", args("url", "http://tv/a.ts", "titel", "News", "position", 5000, "waehlen", "Mit")));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Mit", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The browser is kept out through EXTRA_EXCLUDE_COMPONENTS on the chooser.
        assertEquals(new ComponentName("org.browser", "org.browser.Main"), ((ComponentName[]) chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS))[0]);
        Intent play = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("http://tv/a.ts"), play.getData());
        assertEquals("video/*", play.getType());
        assertEquals("News", play.getStringExtra("title"));
        assertEquals(5000, play.getIntExtra("position", 0));
    }

    @Test
    public void hardwareReportsModelCpuAndMemory() throws Exception {
        Map<?, ?> hw = (Map<?, ?>) ui.call("system", "hardware", null);
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, hw.get("modell"));
        assertEquals(MainActivity.socModel(), hw.get("cpu"));
        assertEquals(MainActivity.socVendor((String) hw.get("cpu")), hw.get("cpuHersteller"));
        assertEquals(Runtime.getRuntime().availableProcessors(), hw.get("kerne"));
        // Every "CPU part" line of /proc/cpuinfo counts once in "<n>x <name> + ...", most first.
        long parts = Files.readAllLines(Paths.get("/proc/cpuinfo")).stream().filter(l -> l.startsWith("CPU part") && !l.substring(l.indexOf(':') + 1).trim().isEmpty()).count();
        String cores = (String) hw.get("cpuKerne");
        int total = 0;
        int previous = Integer.MAX_VALUE;
        // An empty cpuKerne means no parts, since splitting "" would give one empty entry that
        // parseInt rejects. For "4x p + 2x q" the counts are 4 and 2: the order check passes (4 >=
        // 2) and the total is 6.
        for (String entry : cores.isEmpty() ? new String[0] : cores.split(" \\+ ")) {
            int count = Integer.parseInt(entry.substring(0, entry.indexOf("x ")));
            assertTrue(count <= previous);
            previous = count;
            total += count;
        }
        assertEquals(parts, total);
        // These values depend on the device, so only the presence of the keys is checked.
        assertTrue(hw.keySet().containsAll(Arrays.asList("gpu", "glEs", "ramTotalMb", "romTotalGb", "romFreiGb")));
    }

    @Test
    public void socVendorGuessesFromTheHardwareNameWhenTheSystemHasNone() {
        // A blank SOC_MANUFACTURER counts as none, so socVendor falls back to matching the
        // hardware name, given here in mixed case.
        ReflectionHelpers.setStaticField(Build.class, "SOC_MANUFACTURER", " ");
        assertEquals("Amlogic", MainActivity.socVendor("S905X4"));
        assertEquals("Rockchip", MainActivity.socVendor("rk3588"));
        assertEquals("Qualcomm", MainActivity.socVendor("SM8250"));
        assertEquals("Allwinner", MainActivity.socVendor("sun50iw9"));
        assertEquals("Samsung", MainActivity.socVendor("exynos990"));
        // A name that matches no vendor gives an empty string, not null.
        assertEquals("", MainActivity.socVendor("x86"));
        // A non-blank system value wins over the hardware name.
        ReflectionHelpers.setStaticField(Build.class, "SOC_MANUFACTURER", "Vendor");
        assertEquals("Vendor", MainActivity.socVendor("rk3588"));
    }

    @Test
    public void memoryCountsLiveVideoViews() {
        // videoViews counts views that are created and not yet disposed: 0, then 1 after creating
        // id 3, then 0 again after disposing id 3.
        assertEquals(0, ((Map<?, ?>) ui.call("system", "memory", null)).get("videoViews"));
        ui.createVideoView(3, args("url", "http://tv/a.ts"));
        assertEquals(1, ((Map<?, ?>) ui.call("system", "memory", null)).get("videoViews"));
        activity.disposePlatformView(3);
        assertEquals(0, ((Map<?, ?>) ui.call("system", "memory", null)).get("videoViews"));
    }

    @Test
    public void codecsListDecodersWithTheirLimits() {
        // Both codecs use HEVC at 3840x2160, but only the decoder is expected in the list, so
        // encoders are filtered out. The Main10 profile level is the one declared capability that
        // zehnBit can come from.
        MediaFormat hevc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 3840, 2160);
        MediaCodecInfo.CodecProfileLevel main10 = new MediaCodecInfo.CodecProfileLevel();
        main10.profile = MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.vendor.hevc.decoder").setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(hevc).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{main10}).setColorFormats(new int[]{21}).build()).build());
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.vendor.hevc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(hevc).setIsEncoder(true).setColorFormats(new int[]{21}).build()).build());
        List<?> codecs = (List<?>) ui.call("system", "codecs", null);
        assertEquals(1, codecs.size());
        Map<?, ?> row = (Map<?, ?>) codecs.get(0);
        assertEquals("c2.vendor.hevc.decoder", row.get("name"));
        assertEquals("video/hevc", row.get("typ"));
        assertEquals(true, row.get("hardware"));
        assertEquals(true, row.get("sicher"));
        assertEquals(true, row.get("zehnBit"));
        assertTrue((Integer) row.get("maxBreite") > 0 && (Integer) row.get("maxHoehe") > 0);
    }

    /**
     * The reason also serves as the timestamp so each record differs, and the trace is served as
     * the record's trace input stream.
     */
    private void addExit(int reason, String trace) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setProcessName(app.getPackageName())
                .setReason(reason).setTimestamp(reason).setTraceInputStream(new ByteArrayInputStream(trace.getBytes())).build());
    }

    @Test
    public void exitReasonsNameTheReasonAndCutLongTraces() {
        // The 5000-character filler exceeds the 4096-character limit that applies to the unknown
        // reason below.
        String filler = "x".repeat(5000);
        String mainBlock = "\"main\" prio=5\n  at a.b(C.java:1)";
        // Reason 4 has a short trace, which is expected back unchanged.
        addExit(4, "short trace");
        // Reason 6 is expected to keep only the block starting at "main" up to the blank line,
        // followed by a note giving the full trace length.
        String anr = "\"Signal\" tid=2\n" + filler + "\n" + mainBlock + "\n\n\"other\"";
        addExit(6, anr);
        // Reason 99 has no name, so it appears as UNBEKANNT(99), and its 5000-character trace is
        // cut to 4096 characters plus a note with the original length.
        addExit(99, filler);
        List<?> rows = (List<?>) ui.call("system", "exitReasons", null);
        assertEquals(3, rows.size());
        Map<String, String> traces = new java.util.HashMap<>();
        for (Object row : rows) {
            traces.put((String) ((Map<?, ?>) row).get("reasonText"), (String) ((Map<?, ?>) row).get("trace"));
        }
        assertEquals("short trace", traces.get("CRASH (unbehandelte Ausnahme)"));
        assertEquals(mainBlock + "\n… nur der Hauptthread (Stapel war " + anr.length() + " Zeichen)", traces.get("ANR (Hauptthread stand still)"));
        assertEquals("x".repeat(4096) + "\n… gekuerzt (Stapel war 5000 Zeichen)", traces.get("UNBEKANNT(99)"));
    }

    @Test
    public void screenProtectionSetsAndClearsFlagSecure() {
        ui.call("schutz", "on", null);
        // FLAG_SECURE is a single bit, so the mask isolates it without the other window flags
        // interfering.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        ui.call("schutz", "off", null);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void updateInstallsAnApkThroughTheFileProvider() throws Exception {
        // Without install permission, apk checks its path argument first (no_path) and then the
        // permission (needs_permission). The permission failure also opens the unknown-sources
        // settings screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals(false, ui.call("update", "can", null));
        assertEquals("no_path", errorCode(ui.call("update", "apk", args())));
        assertEquals("needs_permission", errorCode(ui.call("update", "apk", args("path", "/x.apk"))));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(true, ui.call("update", "permission", null));
        // The permission call opens the settings screen for this package, identified by a package:
        // URI.
        assertEquals(Uri.parse("package:" + app.getPackageName()), shadowOf(app).getNextStartedActivity().getData());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(true, ui.call("update", "can", null));
        File apk = new File(app.getCacheDir(), "app.apk");
        // The path lies in the cache directory but the file does not exist yet, which gives
        // no_file.
        assertEquals("no_file", errorCode(ui.call("update", "apk", args("path", apk.getPath()))));
        new FileWriter(apk).append("apk").close();
        assertEquals(true, ui.call("update", "apk", args("path", apk.getPath())));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The install intent points at a content URI under the updates authority with the file
        // name under /updates, and it grants read access to the installer.
        assertEquals(Uri.parse("content://consulting.pesch.iptv_player.updates/updates/app.apk"), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider serves the cached file's bytes with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(install.getData()));
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertEquals("apk", new String(in.readAllBytes()));
        }

        File outside = new File(app.getFilesDir(), "app.apk");
        new FileWriter(outside).append("apk").close();
        // A file outside the cache directory is refused with the failed code.
        assertEquals("failed", errorCode(ui.call("update", "apk", args("path", outside.getPath()))));
        // A percent-encoded ../ in the path still does not reach the files directory: opening it
        // throws FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> app.getContentResolver().openInputStream(
                Uri.parse("content://consulting.pesch.iptv_player.updates/updates/..%2Ffiles%2Fapp.apk")));
    }

    @Test
    public void autostartStoresFlagsAndRunsTheWakeService() {
        // set stores both flags in the xxo_autostart preferences and, with onWake true, starts
        // WakeService.
        assertEquals(true, ui.call("autostart", "set", args("onBoot", true, "onWake", true)));
        SharedPreferences prefs = app.getSharedPreferences("xxo_autostart", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("on_boot", false) && prefs.getBoolean("on_wake", false));
        assertEquals(WakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The service is created directly, and idle() delivers the SCREEN_ON broadcast to it. It
        // responds by starting MainActivity with FLAG_ACTIVITY_NEW_TASK, which a start from a
        // non-activity context needs.
        WakeService service = Robolectric.buildService(WakeService.class).create().get();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(app.getMainLooper()).idle();
        Intent front = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        service.onDestroy();

        // With both flags stored, BOOT_COMPLETED starts the activity and then WakeService.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(WakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // onBoot is left out of this call and is still stored as false, so a missing flag counts
        // as false. Turning wake off stops WakeService, and a later boot starts nothing.
        assertEquals(true, ui.call("autostart", "set", args("onWake", false)));
        assertFalse(prefs.getBoolean("on_boot", true) || prefs.getBoolean("on_wake", true));
        assertEquals(WakeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void uiModeReportsTheCurrentModeType() {
        // The UI mode type is returned as the raw int set on the shadow, and an unknown method on
        // the same channel answers NOT_IMPLEMENTED.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(4);
        assertEquals(4, ui.call("modus", "uiMode", null));
        assertEquals(UiSide.NOT_IMPLEMENTED, ui.call("modus", "other", null));
    }

    @Test
    public void hostRegistersTheVpnAndPermissionPlugins() {
        // Any answer on these two channels, even the -1 error from connect without arguments,
        // shows the host registered both plugins.
        assertEquals("-1", errorCode(ui.call("vpncontrol", "connect", args())));
        assertEquals(1, ui.call("permissions", "checkServiceStatus", 16));
    }

    @Test
    public void uninstallOpensTheDeleteScreen() {
        // uninstall returns true at once and starts ACTION_DELETE for this package.
        assertEquals(true, ui.call("app", "uninstall", null));
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), delete.getData());
    }
}
