// Stand-in for the media engine's FLAC extension library, which is not served: its native code
// is absent, so isAvailable is false unless a test sets available.
package androidx.media3.decoder.flac;

public final class FlacLibrary {
    public static volatile boolean available;

    public static boolean isAvailable() {
        return available;
    }
}
