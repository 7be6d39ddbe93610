// Stand-in for the shrinker's outline of AudioManager.setCommunicationDevice under its shrunk name.
package io.flutter.plugin.platform;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class n_2 {
    public static boolean p(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
