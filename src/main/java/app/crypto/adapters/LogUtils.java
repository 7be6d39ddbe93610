/*
 * Sends messages to Logger after cutting them to at most 124 characters plus "...".
 */
package app.crypto.adapters;

import logging.Logger;

public abstract class LogUtils implements AutoCloseable {
    private static final int MAX_LENGTH = 124;
    
    public static void logTruncated(String m) {
        Logger.log(truncate(m));
    }
    
    public static String truncate(String m) {
        // The check is strictly less than, so a string of exactly 124 characters is still cut and
        // becomes 127 characters with the dots; a null message throws NullPointerException.
        return m.length() < MAX_LENGTH ? m : m.substring(0, MAX_LENGTH) + "...";
    }
}
