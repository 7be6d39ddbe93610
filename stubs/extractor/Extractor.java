// Stand-in for the media engine's Extractor (reads a container format).
package extractor;

public interface Extractor {
}
