// Stand-in for a plugin's audio settings: whether to route to Bluetooth, and the preferred device.
package audio;

import android.media.AudioDeviceInfo;

public final class AudioSettings {
    public final boolean routingEnabled;
    public final AudioDeviceInfo preferredDevice;

    public AudioSettings(boolean routingEnabled, AudioDeviceInfo preferredDevice) {
        this.routingEnabled = routingEnabled;
        this.preferredDevice = preferredDevice;
    }
}
