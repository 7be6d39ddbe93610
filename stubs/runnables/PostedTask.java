// Stand-in for a merged Runnable: 7 hands the video size to the listener the bridge holds.
package runnables;

import de.blinkt.openvpn.core.PluginBridge;

public final class PostedTask implements Runnable {
    public final PluginBridge bridge;
    public final int variant;
    public final Object value;

    public PostedTask(PluginBridge bridge, int variant, Object value) {
        this.bridge = bridge;
        this.variant = variant;
        this.value = value;
    }

    @Override
    public void run() {
        ((androidx.media3.common.Player.Listener) bridge.secondary).onVideoSizeChanged((androidx.media3.common.VideoSize) value);
    }
}
