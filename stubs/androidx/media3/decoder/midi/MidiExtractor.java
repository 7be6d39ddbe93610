// Stand-in for the media engine's MIDI extension extractor.
package androidx.media3.decoder.midi;

public final class MidiExtractor implements extractor.Extractor {
}
