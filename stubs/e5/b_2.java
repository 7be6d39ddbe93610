// Stand-in for a merged Runnable under its shrunk name: role 5 sends a MainThreadReplier's notImplemented.
package e5;

import webview.callbacks.MainThreadReplier;

public final class b_2 implements Runnable {
    private final MainThreadReplier replier;

    public b_2(int role, MainThreadReplier replier) {
        this.replier = replier;
    }

    @Override
    public void run() {
        replier.target.notImplemented();
    }
}
