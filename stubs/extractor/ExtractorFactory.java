// Stand-in for the media engine's ExtractorsFactory.
package extractor;

public interface ExtractorFactory {
    Extractor[] createExtractors();
}
