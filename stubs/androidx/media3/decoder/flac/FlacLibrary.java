// Stand-in for the media engine's FLAC library (not served): no native code unless a test says so.
package androidx.media3.decoder.flac;

public final class FlacLibrary {
    public static volatile boolean available;

    public static boolean isAvailable() {
        return available;
    }
}
