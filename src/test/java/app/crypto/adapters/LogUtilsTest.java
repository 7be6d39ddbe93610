/*
 * Checks where logTruncated cuts: 123 characters pass unchanged, while 124 or more keep the first
 * 124 and gain "...", so a 124-character message grows by the suffix.
 */
package app.crypto.adapters;

import static org.junit.Assert.assertEquals;

import logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {
    @Test
    public void messagesOf124CharsOrMoreAreCut() {
        LogUtils.logTruncated("a".repeat(123));
        LogUtils.logTruncated("b".repeat(124));
        LogUtils.logTruncated("c".repeat(200));
        // Entries are read by position, so these assertions rely on the three calls logging in
        // order under Logger.TAG.
        assertEquals("a".repeat(123), ShadowLog.getLogsForTag(Logger.TAG).get(0).msg);
        assertEquals("b".repeat(124) + "...", ShadowLog.getLogsForTag(Logger.TAG).get(1).msg);
        assertEquals("c".repeat(124) + "...", ShadowLog.getLogsForTag(Logger.TAG).get(2).msg);
    }
}
