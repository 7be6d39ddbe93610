package transport.cct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendResponseTest {
    private static void check(Exception exception, int code, Throwable payload) {
        BackendResponse response = new BackendResponse(SystemClock.elapsedRealtime() - 50, exception);
        assertEquals(50, response.nextRequestWaitMillis);
        assertEquals(code, response.code);
        assertSame(payload, response.payload);
    }

    @Test
    public void durationAndClassification() {
        N.O_2 idList = new N.O_2("ids");
        check(idList, 2, idList);
        H.u_2 unavailable = new H.u_2("busy");
        check(new H.j0_2(unavailable), 2, unavailable);
        IllegalArgumentException invalid = new IllegalArgumentException();
        check(new H.j0_2(invalid), 1, invalid);
        RuntimeException other = new RuntimeException();
        check(new H.j0_2(other), 0, other);
        H.j0_2 bare = new H.j0_2(null);
        check(bare, 0, bare);
        check(other, 0, other);
    }
}
