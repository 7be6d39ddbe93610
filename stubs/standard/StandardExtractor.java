// Stand-in for one of the media engine's extractors (the format is unclear from its callers).
package standard;

public final class StandardExtractor implements extractor.Extractor {
}
