// Stand-in for the VPN engine's log file handler under its shrunk name: message 102 opens the log file
// in the given directory.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;

public class o_2 extends Handler {
    public static Object b;
    public File logFile;

    public o_2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            logFile = new File((File) msg.obj, "logcache.dat");
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                logFile = null;
            }
        }
    }
}
