/*
 * Tests that a BackendResponse built from a start time and an exception records the elapsed
 * milliseconds and sorts the exception into a code and payload. Camera id-list and
 * camera-unavailable errors give 2, a wrapped IllegalArgumentException gives 1, and anything else
 * gives 0, with the payload being the cause when one is wrapped.
 */
package transport.cct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendResponseTest {
    private static void check(Exception exception, int code, Throwable payload) {
        // Robolectric's clock does not advance between these two reads, so starting 50 ms back
        // gives exactly 50.
        BackendResponse response = new BackendResponse(SystemClock.elapsedRealtime() - 50, exception);
        assertEquals(50, response.nextRequestWaitMillis);
        assertEquals(code, response.code);
        assertSame(payload, response.payload);
    }

    @Test
    public void durationAndClassification() {
        CameraValidator.CameraIdListIncorrectException idList = new CameraValidator.CameraIdListIncorrectException("ids");
        check(idList, 2, idList);
        CameraUnavailableException unavailable = new CameraUnavailableException("busy");
        check(new InitializationException(unavailable), 2, unavailable);
        IllegalArgumentException invalid = new IllegalArgumentException();
        check(new InitializationException(invalid), 1, invalid);
        RuntimeException other = new RuntimeException();
        check(new InitializationException(other), 0, other);
        InitializationException bare = new InitializationException(null);
        // With no cause, the wrapper itself becomes the payload.
        check(bare, 0, bare);
        check(other, 0, other);
    }
}
