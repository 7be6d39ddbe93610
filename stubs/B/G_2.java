// Stand-in for a merged Runnable under its shrunk name: role 29 sends the reply's notImplemented.
package B;

import io.flutter.plugin.common.MethodChannel;

public final class G_2 implements Runnable {
    private final MethodChannel.Result target;

    public G_2(int role, MethodChannel.Result target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.notImplemented();
    }
}
