// Stand-in for a plugin's Bluetooth audio router: receives SCO state changes and calls its listener when
// SCO audio connects; keeps the known input devices.
package routing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.HashSet;

public final class AudioRouter extends BroadcastReceiver {
    public final Context context;
    public final AudioManager audioManager;
    public final IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
    public final HashSet<AudioDeviceInfo> devices = new HashSet<>();
    public functions.Callback listener;
    public callbacks.DeviceCallback deviceCallback;
    public boolean receiverRegistered;
    public boolean communicationDeviceSet;

    public AudioRouter(Context context) {
        this.context = context;
        this.audioManager = context.getSystemService(AudioManager.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null
                && intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            listener.invoke();
        }
    }
}
