// Stand-in for the VPN engine's VpnStatus under its shrunk name: a log lines, i log thread, q its handler.
package de.blinkt.openvpn.core;

import android.os.HandlerThread;

import java.util.LinkedList;

public class J_2 {
    public static final LinkedList a = new LinkedList();
    public static HandlerThread i;
    public static o_2 q;
}
