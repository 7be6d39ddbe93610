// Stand-in for the VPN engine's management thread under its shrunk name: n0 the current one, f() stops
// the engine; m0 the engine's process, if any.
package de.blinkt.openvpn.core;

public class y_2 {
    public static final y_2 n0 = new y_2();
    public static Process m0;

    public void f() {
        OpenVPNService service = OpenVPNService.running;
        if (service != null) {
            service.stop();
        }
    }
}
