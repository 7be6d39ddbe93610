// Stand-in for the media engine's FilterableManifest: copy keeps only the listed streams.
package manifests;

import java.util.List;

public interface FilterableManifest {
    Object copy(List streamKeys);
}
