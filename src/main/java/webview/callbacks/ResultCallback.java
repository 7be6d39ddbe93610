package webview.callbacks;

/** Result callback for asynchronous function calls. */
public interface ResultCallback {
    /** Called when the asynchronous function succeeds with the result. */
    void onSuccess(Object result);

    /** Called when the asynchronous function fails with an exception. */
    void onError(Exception error);
}
