// Stand-in for the media engine's extractor that MultiModeSerializer.createExtractors yields in mode 5;
// the code only creates it.
package alternate;

public final class AlternateExtractor implements extractor.Extractor {
}
