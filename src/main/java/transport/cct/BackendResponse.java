/*
 * Holds the outcome of a backend call or of a camera initialization as an int code, an Object
 * payload and a long time value. The URL constructor stores a redirect target or null, and the
 * exception constructor sorts a failure into codes 0, 1 or 2 and measures the time elapsed since
 * startTime.
 */
package transport.cct;

import android.os.SystemClock;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator;

import java.net.URL;

public final class BackendResponse {
    public int code;
    /**
     * Holds a URL from the first constructor and a Throwable from the second.
     */
    public Object payload;
    public long nextRequestWaitMillis = 0;

    public BackendResponse(int code, URL url, long nextRequestWaitMillis) {
        this.code = code;
        this.payload = url;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Example: startTime 5000 and elapsedRealtime 5300 give nextRequestWaitMillis 300. An
     * InitializationException is judged by its cause when it has one, so a wrapped
     * CameraUnavailableException yields 2 and a wrapped IllegalArgumentException yields 1.
     */
    public BackendResponse(long startTime, Exception exception) {
        Throwable error = exception;
        this.nextRequestWaitMillis = SystemClock.elapsedRealtime() - startTime;
        if (exception instanceof CameraValidator.CameraIdListIncorrectException) {
            this.code = 2;
            this.payload = exception;
        } else if (exception instanceof InitializationException) {
            Throwable cause = exception.getCause();
            if (cause != null) {
                error = cause;
            }
            this.payload = error;
            if (error instanceof CameraUnavailableException) {
                this.code = 2;
                return;
            } else if (error instanceof IllegalArgumentException) {
                this.code = 1;
                return;
            } else {
                this.code = 0;
                return;
            }
        } else {
            this.code = 0;
            this.payload = exception;
        }
    }

    public BackendResponse() {}
}
