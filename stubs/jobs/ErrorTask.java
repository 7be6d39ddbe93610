// Stand-in for the Runnable that reports a failed font request to the font callback.
package jobs;

public final class ErrorTask implements Runnable {
    public final text.FontCallback callback;
    public final int reason;

    public ErrorTask(text.FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
