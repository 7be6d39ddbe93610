// Stand-in for the media engine's extractor that MultiModeSerializer.createExtractors yields in every mode
// but 5; the code only creates it.
package standard;

public final class StandardExtractor implements extractor.Extractor {
}
