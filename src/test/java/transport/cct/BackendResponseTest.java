package transport.cct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendResponseTest {
    private static BackendResponse of(Exception e) {
        return new BackendResponse(SystemClock.elapsedRealtime() - 50, e);
    }

    @Test
    public void durationAndClassification() {
        Exception idList = new N.O_2("ids");
        BackendResponse response = of(idList);
        assertEquals(50, response.nextRequestWaitMillis);
        assertEquals(2, response.code);
        assertSame(idList, response.payload);
        H.u_2 unavailable = new H.u_2("busy");
        response = of(new H.j0_2(unavailable));
        assertEquals(2, response.code);
        assertSame(unavailable, response.payload);
        assertEquals(1, of(new H.j0_2(new IllegalArgumentException())).code);
        assertEquals(0, of(new H.j0_2(new RuntimeException())).code);
        H.j0_2 bare = new H.j0_2(null);
        response = of(bare);
        assertEquals(0, response.code);
        assertSame(bare, response.payload);
        assertEquals(0, of(new RuntimeException()).code);
    }
}
