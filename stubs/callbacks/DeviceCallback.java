// Stand-in for a plugin's AudioDeviceCallback (1: keeps the router's input devices current).
package callbacks;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import routing.AudioRouter;

public final class DeviceCallback extends AudioDeviceCallback {
    public final int variant;
    public final AudioRouter router;

    public DeviceCallback(int variant, AudioRouter router) {
        this.variant = variant;
        this.router = router;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        for (AudioDeviceInfo device : added) {
            if (device.isSource()) {
                router.devices.add(device);
            }
        }
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        for (AudioDeviceInfo device : removed) {
            router.devices.remove(device);
        }
    }
}
