// Stand-in for the media engine's FLAC extension extractor (flags).
package androidx.media3.decoder.flac;

public final class FlacExtractor implements extractor.Extractor {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }
}
