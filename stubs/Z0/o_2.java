// Stand-in for a merged Runnable under its shrunk name: roles 4 and 17 send a MainThreadReplier's success.
package Z0;

import webview.callbacks.MainThreadReplier;

public final class o_2 implements Runnable {
    private final MainThreadReplier replier;
    private final Object result;

    public o_2(MainThreadReplier replier, int role, Object result) {
        this.replier = replier;
        this.result = result;
    }

    @Override
    public void run() {
        replier.target.success(result);
    }
}
