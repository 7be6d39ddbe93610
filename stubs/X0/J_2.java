// Stand-in for the secure-storage completion callback under its shrunk name (role 13): replies through the
// task's MainThreadReplier, a failure as the task's error reply.
package X0;

import webview.callbacks.AsyncCallTask;
import webview.callbacks.CallOperation;
import webview.callbacks.CallOptions;
import webview.callbacks.MainThreadReplier;
import webview.callbacks.ResultCallback;

public final class J_2 implements ResultCallback {
    private final AsyncCallTask task;

    public J_2(AsyncCallTask task, CallOperation operation, CallOptions options, int role, boolean flag) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        ((MainThreadReplier) task.replier).success(result);
    }

    @Override
    public void onError(Exception error) {
        task.reportError(error);
    }
}
