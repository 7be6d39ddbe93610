/*
 * Reports audio output devices being connected or disconnected to the Flutter side. Android calls
 * the two callbacks with arrays of changed devices, and only sinks are forwarded, each as one
 * "geraet" call on the channel. The text of each call comes from MainActivity.describeAudioDevice.
 */
package app.devices;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import consulting.pesch.iptv_player.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class AudioDeviceMonitor extends AudioDeviceCallback {
    public final MainActivity activity;
    public final MethodChannel logger;

    public AudioDeviceMonitor(MethodChannel logger, MainActivity mainActivity) {
        this.logger = logger;
        this.activity = mainActivity;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        // Source devices are skipped and an empty array sends nothing. Each sink gets its own
        // call, with no result callback.
        for (AudioDeviceInfo audioDeviceInfo : added) {
            if (audioDeviceInfo.isSink()) {
                this.logger.invokeMethod("geraet", "verbunden: " + MainActivity.describeAudioDevice(this.activity, audioDeviceInfo), null);
            }
        }
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        for (AudioDeviceInfo audioDeviceInfo : removed) {
            if (audioDeviceInfo.isSink()) {
                this.logger.invokeMethod("geraet", "getrennt: " + MainActivity.describeAudioDevice(this.activity, audioDeviceInfo), null);
            }
        }
    }
}
