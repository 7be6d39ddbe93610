/*
 * Hosts the Flutter UI and gathers device facts for it. configureFlutterEngine wires everything:
 * it stores a weak reference to the activity and opens the "tasten" key channel and one handler
 * channel per DEVICE_CHANNELS name. It also registers an AudioDeviceMonitor for audio device
 * changes and a "video" platform view factory. After that, dispatchKeyEvent forwards each key-down
 * code to Dart. The static helpers build readable diagnostics: audio device labels, SoC vendor and
 * model, CPU core mix, GL renderer, exit reason names and shortened exit traces. Package-manager
 * queries list external video player apps.
 */
package consulting.pesch.iptv_player;

import android.app.ApplicationExitInfo;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.view.KeyEvent;

import app.devices.AudioDeviceMonitor;
import app.devices.DeviceChannelHandler;
import app.devices.PlaybackEntryComparator;
import app.devices.VideoPlatformView;

import host.HostActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.m_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import util.DispatchLambda;

public final class MainActivity extends HostActivity {
   /**
    * Set in configureFlutterEngine, so static code can reach the latest activity without keeping
    * it from being collected. Being volatile, a write from one thread is seen by reads on other
    * threads.
    */
   public static volatile WeakReference activityRef;
   /**
    * Stays null until configureFlutterEngine runs, which is why dispatchKeyEvent checks it before
    * use.
    */
   public MethodChannel keyEventReporter;
   /**
    * Built with the "protokoll" channel and registered as the AudioManager device callback, so it
    * hears devices being added or removed.
    */
   public AudioDeviceMonitor playerController;
   /** The method channel of each DeviceChannelHandler kind, 0 to 6. */
   public static final String[] DEVICE_CHANNELS = {"extern", "schutz", "update", "autostart", "system", "modus", "app"};

   /**
    * The loop index doubles as the handler kind, so the handler at index i serves the channel
    * named DEVICE_CHANNELS[i]. Appending a name therefore creates a new kind that
    * DeviceChannelHandler receives.
    */
   @Override
   public void configureFlutterEngine(BinaryMessenger messenger, m_2 registry) {
      activityRef = new WeakReference(this);
      keyEventReporter = new MethodChannel(messenger, "tasten");
      for (int kind = 0; kind < DEVICE_CHANNELS.length; kind++) {
         new MethodChannel(messenger, DEVICE_CHANNELS[kind]).setMethodCallHandler(new DeviceChannelHandler(this, kind));
      }
      playerController = new AudioDeviceMonitor(new MethodChannel(messenger, "protokoll"), this);
      ((AudioManager) getSystemService(AUDIO_SERVICE)).registerAudioDeviceCallback(playerController, null);
      // Each Flutter "video" view gets its own VideoPlatformView, built from the view id, creation
      // args and the same messenger.
      registry.registerViewFactory("video", (context, viewId, args) -> new VideoPlatformView(context, viewId, args, messenger));
   }

   /**
    * Turns a device type into a German label and appends the trimmed product name in quotes when
    * there is one. For example, TYPE_HDMI with product "  TV " gives HDMI „TV"; an unlisted type
    * 99 with no name gives "Typ 99".
    */
   public static final String describeAudioDevice(MainActivity activity, AudioDeviceInfo info) {
      // Several types share one label: wired headset and wired headphones both map to the
      // cable-headphone text, and USB device and USB headset both map to "USB".
      String kind;
      switch (info.getType()) {
         case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
            kind = "eingebauter Lautsprecher";
            break;
         case AudioDeviceInfo.TYPE_WIRED_HEADSET:
         case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            kind = "Kabel-Kopfhoerer";
            break;
         case AudioDeviceInfo.TYPE_LINE_ANALOG:
            kind = "Klinke";
            break;
         case AudioDeviceInfo.TYPE_LINE_DIGITAL:
            kind = "S/PDIF";
            break;
         case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            kind = "Bluetooth (SCO)";
            break;
         case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            kind = "Bluetooth (A2DP)";
            break;
         case AudioDeviceInfo.TYPE_HDMI:
            kind = "HDMI";
            break;
         case AudioDeviceInfo.TYPE_HDMI_ARC:
            kind = "HDMI ARC";
            break;
         case AudioDeviceInfo.TYPE_USB_DEVICE:
         case AudioDeviceInfo.TYPE_USB_HEADSET:
            kind = "USB";
            break;
         case AudioDeviceInfo.TYPE_BLE_HEADSET:
            kind = "Bluetooth LE Kopfhoerer";
            break;
         case AudioDeviceInfo.TYPE_BLE_SPEAKER:
            kind = "Bluetooth LE Lautsprecher";
            break;
         case AudioDeviceInfo.TYPE_HDMI_EARC:
            kind = "HDMI eARC";
            break;
         default:
            kind = "Typ " + info.getType();
            break;
      }

      // A null product name and a blank one both end up as an empty name, and then only the type
      // label is returned.
      CharSequence productName = info.getProductName();
      String name = null;
      if (productName != null) {
         String text = productName.toString();
         if (text != null) {
            name = StringsKt.trim(text).toString();
         }
      }

      if (name == null) {
         name = "";
      }

      if (name.length() == 0) {
         return kind;
      }

      return kind + " „" + name + "\"";
   }

   // Guesses the SoC vendor from the hardware name when the system does not report it.
   public static String socVendor(String socName) {
      // On API 31 and later, a non-blank SOC_MANUFACTURER wins and socName is never read.
      // Otherwise socName must be non-null, since it is lower-cased next.
      if (Build.VERSION.SDK_INT >= 31) {
         String manufacturer = Build.SOC_MANUFACTURER;
         if (manufacturer != null && !StringsKt.isBlank(manufacturer)) {
            return manufacturer;
         }
      }

      // Lower-casing first lets every prefix test below match case-sensitively. The tests run in a
      // fixed order and the first match wins: "sc2" is tested for Amlogic before "sm" for
      // Qualcomm, and "s5p" only after both. For example, "SM8250" becomes "sm8250", which passes
      // the Amlogic, "rk" and "mt" tests and returns "Qualcomm". A name matching no prefix returns
      // "".
      String lower = socName.toLowerCase(Locale.ROOT);
      if (!StringsKt.startsWith(lower, "s9", false) && !StringsKt.startsWith(lower, "s8", false) && !StringsKt.startsWith(lower, "aml", false) && !StringsKt.startsWith(lower, "sc2", false) && !StringsKt.startsWith(lower, "t7", false)) {
         if (StringsKt.startsWith(lower, "rk", false)) {
            return "Rockchip";
         }

         if (StringsKt.startsWith(lower, "mt", false)) {
            return "MediaTek";
         }

         if (!StringsKt.startsWith(lower, "msm", false) && !StringsKt.startsWith(lower, "sdm", false) && !StringsKt.startsWith(lower, "sm", false) && !StringsKt.startsWith(lower, "qcs", false)) {
            if (!StringsKt.startsWith(lower, "h3", false) && !StringsKt.startsWith(lower, "h6", false) && !StringsKt.startsWith(lower, "sun", false)) {
               if (StringsKt.startsWith(lower, "bcm", false)) {
                  return "Broadcom";
               }

               if (StringsKt.startsWith(lower, "hi", false)) {
                  return "HiSilicon";
               }

               if (StringsKt.startsWith(lower, "rtd", false)) {
                  return "Realtek";
               }

               if (!StringsKt.startsWith(lower, "exynos", false) && !StringsKt.startsWith(lower, "s5p", false)) {
                  if (StringsKt.startsWith(lower, "tegra", false)) {
                     return "NVIDIA";
                  }

                  return "";
               }

               return "Samsung";
            }

            return "Allwinner";
         }

         return "Qualcomm";
      }

      return "Amlogic";
   }

   // Counts the "CPU part" ids in /proc/cpuinfo and names them, e.g. "4x Cortex-A55 + ...".
   public static String cpuCoreNames() {
      String result = "";
      // Maps each part id to the number of cores reporting it, kept in first-seen order until the
      // comparator sorts the entries.
      LinkedHashMap counts = new LinkedHashMap<>();
      try {
         List lines = FilesKt.readLines(new File("/proc/cpuinfo"), Charsets.UTF_8);
         int size = lines.size();
         int i = 0;
         while (i < size) {
            String line = (String) lines.get(i);
            i++;
            // Only lines that begin exactly with "CPU part" count, one per core. A core with no
            // such line adds nothing.
            if (StringsKt.startsWith(line, "CPU part", false)) {
               // Takes the text after the first colon, trims it and lower-cases it, so "0xD05" and
               // "0xd05" are counted together. A line without a colon yields "" and is skipped.
               String part = StringsKt.trim(StringsKt.substringAfter(line, ':', "")).toString().toLowerCase(Locale.ROOT);
               if (part.length() == 0) {
                  continue;
               }

               Integer count = (Integer) counts.get(part);
               counts.put(part, (count != null ? count : 0) + 1);
            }
         }
      } catch (Exception e) {
         return result;
      }

      if (!counts.isEmpty()) {
         // Keys are lowercase hex ids so they match the lower-cased parts collected above. What an
         // id not in this table looks like is up to DispatchLambda.
         Pair[] partNames = new Pair[]{new Pair("0xd03", "Cortex-A53"), new Pair("0xd04", "Cortex-A35"), new Pair("0xd05", "Cortex-A55"), new Pair("0xd06", "Cortex-A65"), new Pair("0xd07", "Cortex-A57"), new Pair("0xd08", "Cortex-A72"), new Pair("0xd09", "Cortex-A73"), new Pair("0xd0a", "Cortex-A75"), new Pair("0xd0b", "Cortex-A76"), new Pair("0xd0c", "Neoverse-N1"), new Pair("0xd0d", "Cortex-A77"), new Pair("0xd0e", "Cortex-A76AE"), new Pair("0xd41", "Cortex-A78"), new Pair("0xd42", "Cortex-A78AE"), new Pair("0xd44", "Cortex-X1"), new Pair("0xd46", "Cortex-A510"), new Pair("0xd47", "Cortex-A710"), new Pair("0xd48", "Cortex-X2"), new Pair("0xd4b", "Cortex-A78C"), new Pair("0xd4d", "Cortex-A715"), new Pair("0xd4e", "Cortex-X3"), new Pair("0xd4f", "Neoverse-V2"), new Pair("0xd80", "Cortex-A520"), new Pair("0xd81", "Cortex-A720"), new Pair("0xd82", "Cortex-X4"), new Pair("0xd84", "Neoverse-V3"), new Pair("0xd85", "Cortex-X925"), new Pair("0xd87", "Cortex-A725")};
         Map names = MapsKt.mapOf(partNames);
         // Entries are ordered by PlaybackEntryComparator and joined with " + ". A limit of -1
         // means joinToString never truncates, so the "..." marker is not used.
         result = CollectionsKt.joinToString(CollectionsKt.sortedWith(counts.entrySet(), new PlaybackEntryComparator()), " + ", "", "", -1, "...", new DispatchLambda(26, names));
      }

      return result;
   }

   public static String socModel() {
      // A non-blank SOC_MODEL on API 31 and later wins. Otherwise the model is parsed from
      // /proc/cpuinfo, and a file that cannot be read gives "".
      if (Build.VERSION.SDK_INT >= 31) {
         String model = Build.SOC_MODEL;
         if (model != null && !StringsKt.isBlank(model)) {
            return model;
         }
      }

      String hardware = "";
      String modelName = "";
      List lines;
      try {
         lines = FilesKt.readLines(new File("/proc/cpuinfo"), Charsets.UTF_8);
      } catch (Exception e) {
         return "";
      }

      int size = lines.size();
      int i = 0;
      while (i < size) {
         try {
            String line = (String) lines.get(i);
            i++;
            // Each "Hardware" line overwrites the last one, so the final one wins, while only the
            // first "model name" is kept. Hardware is returned when non-empty. For example, "model
            // name : ARMv8" followed by "Hardware : X1" yields "X1".
            if (StringsKt.startsWith(line, "Hardware", false)) {
               hardware = StringsKt.trim(StringsKt.substringAfter(line, ':', "")).toString();
               continue;
            }

            if (StringsKt.startsWith(line, "model name", false) && modelName.length() == 0) {
               modelName = StringsKt.trim(StringsKt.substringAfter(line, ':', "")).toString();
            }
         } catch (Exception e) {
            break;
         }
      }

      return hardware.length() == 0 ? modelName : hardware;
   }

   // Reads the stack trace of a past exit; long traces are cut down to the main thread or 4096 chars.
   public static String exitTraceText(ApplicationExitInfo info) {
      // getTraceInputStream exists only from API 30, so older systems and a missing stream both
      // give "".
      if (Build.VERSION.SDK_INT >= 30) {
         try {
            InputStream traceStream = info.getTraceInputStream();
            if (traceStream == null) {
               return "";
            }

            String text;
            try {
               // Starts the buffer at the larger of 8192 bytes and what the stream says is
               // available, then copies 8192-byte chunks until read returns -1.
               int capacity = Math.max(8192, traceStream.available());
               ByteArrayOutputStream buffer = new ByteArrayOutputStream(capacity);
               byte[] chunk = new byte[8192];
               for (int read = traceStream.read(chunk); read >= 0; read = traceStream.read(chunk)) {
                  buffer.write(chunk, 0, read);
               }

               byte[] bytes = buffer.toByteArray();
               Charset charset = Charsets.UTF_8;
               text = new String(bytes, charset);
               // Only traces over 4096 chars are shortened. The main thread block is the text from
               // its quoted "main" header line up to the first blank line, or to the end if there
               // is no blank line.
               if (text.length() > 4096) {
                  String mainThread;
                  int end;
                  if (StringsKt.startsWith(text, "\"main\"", false)) {
                     int start = 0;
                     end = StringsKt.indexOf(text, "\n\n", start, false);
                     mainThread = text.substring(start, end < 0 ? text.length() : end);
                  } else {
                     int start = StringsKt.indexOf(text, "\n\"main\"", 0, false);
                     if (start < 0) {
                        mainThread = null;
                     } else {
                        // skip the leading line break
                        start++;
                        end = StringsKt.indexOf(text, "\n\n", start, false);
                        mainThread = text.substring(start, end < 0 ? text.length() : end);
                     }
                  }

                  if (mainThread != null) {
                     // text.length() here is read before the assignment, so the note reports the
                     // full length. For example, in a 10000-char trace with "\n\"main\"" at 3000
                     // and the next blank line at 5000, the kept block is chars 3001 to 4999 and
                     // the note says 10000.
                     text = StringsKt.take(mainThread, 4096) + "\n… nur der Hauptthread (Stapel war " + text.length() + " Zeichen)";
                  } else {
                     // With no main thread block, the first 4096 chars are kept plus a note giving
                     // the original length.
                     String head = text.substring(0, 4096);
                     text = head + "\n… gekuerzt (Stapel war " + text.length() + " Zeichen)";
                  }
               }
            } catch (Throwable e) {
               CloseableKt.closeFinally(traceStream, e);
               throw e;
            }

            traceStream.close();
            return text;
         } catch (Throwable e) {
            return "";
         }
      }

      return "";
   }

   // Creates a throwaway 1x1 GLES2 pbuffer context to read GL_RENDERER.
   public static String glRenderer() {
      EGLDisplay display = null;
      EGLContext context = null;
      EGLSurface surface = null;
      try {
         // default display
         display = EGL14.eglGetDisplay(0);
         if (Intrinsics.areEqual(display, EGL14.EGL_NO_DISPLAY)) {
            return "";
         }

         // eglInitialize writes the major version into index 0 and the minor into index 1.
         int[] version = new int[2];
         if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            return "";
         }

         // RGB 888, OpenGL ES 2 renderable, terminated by EGL_NONE
         int[] configAttributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
         EGLConfig[] configs = new EGLConfig[1];
         int[] configCount = new int[1];
         // Asks for at most one matching config and gives up when none matches.
         if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0) || configCount[0] < 1) {
            return "";
         }

         context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
         surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
         if (context == null || surface == null) {
            return "";
         }

         // glGetString needs a current context; without one it would return null and the result
         // would be "".
         EGL14.eglMakeCurrent(display, surface, surface, context);
         String renderer = GLES20.glGetString(GLES20.GL_RENDERER);
         if (renderer == null) {
            renderer = "";
         }

         EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
         // Unbinds the context from this thread before the finally block destroys it.
         EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
         return renderer;
      } catch (Exception e) {
         return "";
      } finally {
         if (display != null) {
            try {
               if (surface != null) {
                  EGL14.eglDestroySurface(display, surface);
               }

               if (context != null) {
                  EGL14.eglDestroyContext(display, context);
               }

               EGL14.eglTerminate(display);
            } catch (Exception e) {
            }
         }
      }
   }

   /**
    * Maps ApplicationExitInfo reason codes 1 to 16 to names, some with a short German explanation.
    * Any other code, 0 included, becomes "UNBEKANNT(n)", for example "UNBEKANNT(0)".
    */
   public static String exitReasonName(int reason) {
      String name;
      switch (reason) {
         case 1:
            name = "EXIT_SELF (App hat sich selbst beendet)";
            break;
         case 2:
            name = "SIGNALED (Signal von aussen)";
            break;
         case 3:
            name = "LOW_MEMORY (Android brauchte Speicher — meist fuer eine andere App)";
            break;
         case 4:
            name = "CRASH (unbehandelte Ausnahme)";
            break;
         case 5:
            name = "CRASH_NATIVE (nativer Absturz, z. B. Dekoder)";
            break;
         case 6:
            name = "ANR (Hauptthread stand still)";
            break;
         case 7:
            name = "INITIALIZATION_FAILURE";
            break;
         case 8:
            name = "PERMISSION_CHANGE";
            break;
         case 9:
            name = "EXCESSIVE_RESOURCE_USAGE";
            break;
         case 10:
            name = "USER_REQUESTED (bewusst beendet)";
            break;
         case 11:
            name = "USER_STOPPED";
            break;
         case 12:
            name = "DEPENDENCY_DIED";
            break;
         case 13:
            name = "OTHER";
            break;
         case 14:
            name = "FREEZER";
            break;
         case 15:
            name = "PACKAGE_STATE_CHANGE";
            break;
         case 16:
            name = "PACKAGE_UPDATED";
            break;
         default:
            name = "UNBEKANNT(" + reason + ")";
      }

      return name;
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         MethodChannel reporter = this.keyEventReporter;
         if (reporter != null) {
            reporter.invokeMethod("taste", event.getKeyCode(), null);
         }
      }

      return super.dispatchKeyEvent(event);
   }

   /**
    * Resolves a VIEW intent for a web link with the BROWSABLE category, with MATCH_ALL so
    * non-default matches are included too. API 33 and later need the ResolveInfoFlags overload,
    * older systems the int flags.
    */
   public final List<ResolveInfo> queryBrowsableActivities() {
      Intent intent = (new Intent("android.intent.action.VIEW", Uri.parse("http://example.com/"))).addCategory("android.intent.category.BROWSABLE");
      if (Build.VERSION.SDK_INT >= 33) {
         return this.getPackageManager().queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL));
      }

      return this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
   }

   // Apps that handle video URLs, excluding this app and web browsers.
   public final ArrayList findVideoPlayerApps() {
      // Combines an http URI with a video MIME type, so only activities whose filters accept both
      // are returned.
      Intent intent = (new Intent("android.intent.action.VIEW")).setDataAndType(Uri.parse("http://x/y.mp4"), "video/*");
      List<ResolveInfo> videoHandlers;
      if (Build.VERSION.SDK_INT >= 33) {
         videoHandlers = this.getPackageManager().queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0));
      } else {
         videoHandlers = this.getPackageManager().queryIntentActivities(intent, 0);
      }

      // Collects the package names of every browsable web handler, skipping entries without
      // activity info, and turns them into a set for lookups.
      ArrayList browserPackages = new ArrayList<>();
      for (Object entry : this.queryBrowsableActivities()) {
         ActivityInfo activityInfo = ((ResolveInfo) entry).activityInfo;
         String packageName = activityInfo != null ? activityInfo.packageName : null;
         if (packageName != null) {
            browserPackages.add(packageName);
         }
      }

      Set browsers = CollectionsKt.toSet(browserPackages);
      ArrayList players = new ArrayList<>();
      for (ResolveInfo handler : videoHandlers) {
         ActivityInfo activityInfo = handler.activityInfo;
         String packageName = activityInfo != null ? activityInfo.packageName : null;
         // Drops this app's own package and any package that also handles browsable web links. A
         // player app that also registers for web links is therefore left out as well.
         if (!Intrinsics.areEqual(packageName, this.getPackageName()) && !CollectionsKt.contains(browsers, packageName)) {
            players.add(handler);
         }
      }

      return players;
   }
}
