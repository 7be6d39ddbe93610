// Stand-in for one of the media engine's extractors (the format is unclear from its callers).
package alternate;

public final class AlternateExtractor implements extractor.Extractor {
}
