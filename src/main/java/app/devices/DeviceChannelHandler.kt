/*
 * Implements one Flutter method-channel handler whose behavior is fixed by the integer `kind`
 * given at construction. Each `kind` branch serves its own small set of method names and answers
 * `notImplemented` for any other name. The branches cover these jobs: autostart preferences and
 * the wake service, the secure-window flag, APK installation, the UI mode type, device
 * diagnostics, handing a stream to an external player, and uninstalling this app. Most branches
 * catch exceptions and return them as `error` replies with short codes. Every branch uses the
 * activity both as its `Context` and, for the secure flag, as its window.
 */
package app.devices

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.view.WindowManager

import consulting.pesch.iptv_player.MainActivity
import consulting.pesch.iptv_player.WakeService

import wake.WakeScheduler

import java.io.File

/**
 * `kind` values 0 to 5 select a dedicated branch, and any other value falls through to the
 * uninstall branch.
 */
class DeviceChannelHandler(private val activity: MainActivity, private val kind: Int) :
    MethodCallHandler {

  /**
   * Dispatches first on `kind` and then on `call.method`, so the same method name can mean
   * different things in different handler instances.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    when (kind) {
      3 -> {
        val ctx = activity
        val r = result
        if (call.method == "set") {
          // Missing arguments default to false, so a "set" call without arguments stores both
          // flags as off and stops the wake service.
          val onBoot = call.argument<Boolean>("onBoot") ?: false
          val onWake = call.argument<Boolean>("onWake") ?: false
          // `apply()` writes asynchronously, so the success reply below can reach Dart before the
          // values are on disk.
          ctx.getSharedPreferences("xxo_autostart", Context.MODE_PRIVATE).edit()
              .putBoolean("on_boot", onBoot)
              .putBoolean("on_wake", onWake)
              .apply()
          // When `onWake` is true the scheduler is started; otherwise `WakeService` is stopped. A
          // failure to stop is swallowed so the call still answers true.
          if (onWake) {
            WakeScheduler.start(ctx)
          } else {
            try {
              ctx.stopService(Intent(ctx, WakeService::class.java))
            } catch (_: Exception) {}
          }
          r.success(true)
        } else {
          r.notImplemented()
        }
      }
      // Bildschirmschutz (FLAG_SECURE) ein- und ausschalten
      1 -> {
        val act = activity
        val r = result
        when (call.method) {
          "on" -> {
            // Passing `FLAG_SECURE` as both the value and the mask changes only that bit and
            // leaves the window's other flags as they are.
            act.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
            r.success(null)
          }
          "off" -> {
            act.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            r.success(null)
          }
          else -> r.notImplemented()
        }
      }
      2 -> {
        val ctx = activity
        val r = result
        when (call.method) {
          "can" -> {
            // Before API 26 there is no per-app install permission to check, so the answer is
            // always true there.
            r.success(
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                    ctx.packageManager.canRequestPackageInstalls())
          }
          "permission" -> {
            // Success only means the settings screen was opened, not that the user granted the
            // permission.
            try {
              ctx.startActivity(
                  Intent(
                          Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                          Uri.parse("package:${ctx.packageName}"),
                      )
                      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              )
              r.success(true)
            } catch (e: Exception) {
              r.error("no_screen", e.message ?: "", null)
            }
          }
          "apk" -> {
            val path = call.argument<String>("path")
            if (path == null) {
              r.error("no_path", "Pfad fehlt.", null)
            } else {
              try {
                // On API 26+ without the permission, the code opens the settings screen and
                // returns "needs_permission" instead of starting the installer, so the caller has
                // to send "apk" again after the user allows it.
                if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        !ctx.packageManager.canRequestPackageInstalls()
                ) {
                  ctx.startActivity(
                      Intent(
                              Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                              Uri.parse("package:${ctx.packageName}"),
                          )
                          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  )
                  r.error("needs_permission", "Erlaubnis fehlt.", null)
                } else {
                  val file = File(path)
                  if (!file.exists()) {
                    r.error("no_file", "Datei fehlt: $path", null)
                  } else {
                    // The authority is the package name plus ".updates". If no provider with that
                    // authority covers this file, `getUriForFile` throws, and the catch below
                    // reports it as "failed".
                    val uri =
                        androidx.core.content.FileProvider.getUriForFile(
                            ctx,
                            "${ctx.packageName}.updates",
                            file,
                        )
                    // A content URI with a read grant lets the system installer read a file that
                    // belongs to this app.
                    val intent =
                        Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
                          setData(uri)
                          addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                          putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                          putExtra(
                              Intent.EXTRA_INSTALLER_PACKAGE_NAME,
                              ctx.packageName,
                          )
                        }
                    ctx.startActivity(intent)
                    // True means the installer screen was started, not that the installation
                    // succeeded.
                    r.success(true)
                  }
                }
              } catch (e: Exception) {
                r.error("failed", e.message ?: e.toString(), null)
              }
            }
          }
          else -> r.notImplemented()
        }
      }
      5 -> {
        val ctx = activity
        val r = result
        if (call.method == "uiMode") {
          val uiManager = ctx.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
          // Returns the raw `UI_MODE_TYPE_*` integer, so the Dart side must compare it against the
          // platform constants.
          r.success(uiManager.currentModeType)
        } else {
          r.notImplemented()
        }
      }
      4 -> {
        val ctx: Context = activity
        val r = result
        // Looked up before the method dispatch because "memory", "exitReasons" and "hardware" all
        // use it.
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        when (call.method) {
          "memory" -> {
            try {
              // `ActivityManager.MemoryInfo` describes the whole device, while `Debug.MemoryInfo`
              // below covers only this process.
              val mi = ActivityManager.MemoryInfo().also(am::getMemoryInfo)
              // Prozessinterne Speicherarten getrennt
              val dbg = Debug.MemoryInfo().also(Debug::getMemoryInfo)
              // Integer division truncates bytes to whole MB. For example, 3,221,225,472 bytes
              // becomes 3072.
              val mb = 1024L * 1024L
              // The stat is a string in kB. A missing or non-numeric value gives 0, and "204800"
              // becomes 200 MB. The PSS fields below are also in kB and are truncated the same
              // way.
              val graphicsMb = (dbg.getMemoryStat("summary.graphics")?.toIntOrNull() ?: 0) / 1024
              // `videoViews` is read while holding the monitor of `VideoPlatformView.prefs`.
              r.success(
                  mapOf(
                      "availMb" to (mi.availMem / mb),
                      "totalMb" to (mi.totalMem / mb),
                      "thresholdMb" to (mi.threshold / mb),
                      "lowMemory" to mi.lowMemory,
                      "totalPssMb" to dbg.totalPss / 1024,
                      "nativePssMb" to dbg.nativePss / 1024,
                      "dalvikPssMb" to dbg.dalvikPss / 1024,
                      "graphicsMb" to graphicsMb,
                      "geraeteKlasseMb" to am.largeMemoryClass,
                      "screenW" to ctx.resources.displayMetrics.widthPixels,
                      "screenH" to ctx.resources.displayMetrics.heightPixels,
                      "density" to ctx.resources.displayMetrics.density,
                      "densityDpi" to ctx.resources.displayMetrics.densityDpi,
                      "videoViews" to synchronized(VideoPlatformView.prefs) { VideoPlatformView.activeViewCount },
                  )
              )
            } catch (e: Exception) {
              r.error("failed", e.message ?: e.toString(), null)
            }
          }
          "codecs" -> {
            try {
              val out = mutableListOf<Any>()
              // The list gets one entry for each decoder and each audio or video MIME type it
              // supports. Encoders and other types are skipped.
              for (info in MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos) {
                if (info.isEncoder) continue
                // From API 29 the platform flag is used. Before that, any name not starting with
                // the two software prefixes counts as hardware, which is why "sicher" reports
                // whether the API was used.
                val hw = if (Build.VERSION.SDK_INT >= 29) info.isHardwareAccelerated else !info.name.startsWith("OMX.google.") && !info.name.startsWith("c2.android.")
                for (type in info.supportedTypes) {
                  if (!type.startsWith("video/") && !type.startsWith("audio/")) continue
                  // If the capabilities throw for a type, `caps` is null, so "zehnBit" becomes
                  // false and both maximum sizes become 0. Audio types also yield 0 sizes, since
                  // they have no video capabilities.
                  val caps = try { info.getCapabilitiesForType(type) } catch (_: Exception) { null }
                  // True when the profile list holds HEVC Main10, VP9 Profile 2 or AV1 Main10 for
                  // the matching MIME type.
                  val tenBit = caps?.profileLevels?.any {
                    (type == MediaFormat.MIMETYPE_VIDEO_HEVC && it.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10) ||
                        (type == "video/x-vnd.on2.vp9" && it.profile == MediaCodecInfo.CodecProfileLevel.VP9Profile2) ||
                        (type == MediaFormat.MIMETYPE_VIDEO_AV1 && it.profile == MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10)
                  } ?: false
                  out.add(
                    mapOf(
                      "name" to info.name,
                      "typ" to type,
                      "hardware" to hw,
                      "sicher" to (Build.VERSION.SDK_INT >= 29),
                      "zehnBit" to tenBit,
                      "maxBreite" to (caps?.videoCapabilities?.supportedWidths?.upper ?: 0),
                      "maxHoehe" to (caps?.videoCapabilities?.supportedHeights?.upper ?: 0),
                    )
                  )
                }
              }
              r.success(out)
            } catch (e: Exception) {
              r.error("failed", e.message ?: e.toString(), null)
            }
          }
          "exitReasons" -> {
            // `getHistoricalProcessExitReasons` needs API 30, so older devices get an empty list
            // instead of an error.
            if (Build.VERSION.SDK_INT < 30) {
              r.success(emptyList<Any>())
            } else {
              try {
                // A pid of 0 and a maximum of 0 request every recorded exit for this package. PSS
                // and RSS are in kB, and a null description becomes an empty string.
                val rows = am.getHistoricalProcessExitReasons(ctx.packageName, 0, 0).map { e ->
                  mapOf(
                    "reason" to e.reason,
                    "reasonText" to MainActivity.exitReasonName(e.reason),
                    "status" to e.status,
                    "timestamp" to e.timestamp,
                    "pssKb" to e.pss,
                    "rssKb" to e.rss,
                    "description" to (e.description.orEmpty()),
                    "trace" to MainActivity.exitTraceText(e),
                  )
                }
                r.success(rows)
              } catch (e: Exception) {
                r.error("failed", e.message ?: e.toString(), null)
              }
            }
          }
          "hardware" -> {
            try {
              val mi = ActivityManager.MemoryInfo().also(am::getMemoryInfo)
              // Measures the data partition. Dividing bytes by 2^30 gives GB as a Double, so
              // 34,359,738,368 bytes becomes 32.0.
              val statFs =
                  android.os.StatFs(
                      android.os.Environment.getDataDirectory().path
                  )
              // The SoC string is passed on to `socVendor`, so that value depends on what
              // `socModel` returns.
              val cpu = MainActivity.socModel()
              val modell = "${Build.MANUFACTURER} ${Build.MODEL}"
              r.success(mapOf(
                  "modell" to modell,
                  "cpu" to cpu,
                  "cpuHersteller" to MainActivity.socVendor(cpu),
                  "cpuKerne" to MainActivity.cpuCoreNames(),
                  "kerne" to Runtime.getRuntime().availableProcessors(),
                  "gpu" to MainActivity.glRenderer(),
                  "glEs" to (am.deviceConfigurationInfo.glEsVersion ?: ""),
                  "ramTotalMb" to (mi.totalMem / (1024L * 1024L)),
                  "romTotalGb" to (statFs.totalBytes / 1_073_741_824.0),
                  "romFreiGb" to (statFs.availableBytes / 1_073_741_824.0),
              ))
            } catch (e: Exception) {
              r.error("failed", e.message ?: e.toString(), null)
            }
          }
          else -> r.notImplemented()
        }
      }
      0 -> {
        val ctx = activity
        val r = result
        when (call.method) {
          "verfuegbar" -> r.success(ctx.findVideoPlayerApps().size)
          "oeffnen" -> {
            val url = call.argument<String>("url")
            // Both null and empty URLs are rejected before any intent is built.
            if (url.isNullOrEmpty()) {
              r.error("no_url", "Adresse fehlt.", null)
            } else {
              try {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                      setDataAndType(Uri.parse(url), "video/*")
                      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                      putExtra("title", call.argument<String>("titel"))
                      putExtra("secure_uri", true)
                      // The start position is only added when it is positive, so a missing value
                      // or 0 adds no "position" extra.
                      val startMs = call.argument<Int>("position") ?: 0
                      if (startMs > 0) putExtra("position", startMs)
                    }
                val players = ctx.findVideoPlayerApps()
                // With no player apps found, the call answers false and no chooser is shown.
                if (players.isEmpty()) {
                  r.success(false)
                } else {
                  // Komponenten, die in der Auswahl nicht erscheinen sollen
                  val ausschluss =
                      ctx.queryBrowsableActivities().mapNotNull { info ->
                        info.activityInfo?.let {
                          ComponentName(it.packageName, it.name)
                        }
                      }
                  // The chooser title comes from the "waehlen" argument and may be null.
                  val sel =
                      Intent.createChooser(
                              intent,
                              call.argument<CharSequence>("waehlen"),
                          )
                          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  // The exclude extra is attached only when there is something to exclude.
                  if (ausschluss.isNotEmpty()) {
                    sel.putExtra(
                        Intent.EXTRA_EXCLUDE_COMPONENTS,
                        ausschluss.toTypedArray(),
                    )
                  }
                  ctx.startActivity(sel)
                  // True means the chooser was shown, not that a player was picked.
                  r.success(true)
                }
              } catch (e: Exception) {
                r.error("failed", e.message ?: e.toString(), null)
              }
            }
          }
          else -> r.notImplemented()
        }
      }
      else -> {
        // Handles every `kind` outside 0 to 5.
        val ctx = activity
        val r = result
        when (call.method) {
          "uninstall" -> {
            try {
              // `ACTION_DELETE` on this app's own package opens the system uninstall confirmation,
              // and true only means that screen was started.
              ctx.startActivity(
                  Intent(
                          Intent.ACTION_DELETE,
                          Uri.parse("package:${ctx.packageName}"),
                      )
                      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              )
              r.success(true)
            } catch (e: Exception) {
              r.error("failed", e.message ?: e.toString(), null)
            }
          }
          else -> r.notImplemented()
        }
      }
    }
  }
}
