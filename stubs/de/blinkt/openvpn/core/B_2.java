// Stand-in for three merged classes under one shrunk name: (0) the CCT backend's encoder holder, Y the
// encoder config; (8) a SurfaceProducer callback for the CameraX SurfaceRequest Y; (12) the VPN plugin
// Y's stage listener, which sends each stage to the plugin's event sink.
package de.blinkt.openvpn.core;

import io.flutter.plugin.common.EventChannel;
import io.flutter.view.TextureRegistry;

public class B_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object Y;

    public B_2(int kind, Object value) {
        this.kind = kind;
        this.Y = value;
    }

    public void stageChanged(String stage) {
        EventChannel.EventSink sink = ((I4.a_2) Y).Z;
        if (sink != null) {
            sink.success(stage.toLowerCase());
        }
    }
}
