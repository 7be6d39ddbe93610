// Stand-in for the media engine's ParsingLoadable.Parser of manifests.
package parsing;

import android.net.Uri;

import java.io.IOException;

public interface ManifestParser {
    manifests.FilterableManifest loadWithInterceptors(Uri uri, sources.SourceInputStream inputStream) throws IOException;
}
