// Stand-in for Media3's timed Metadata.
package androidx.media3.common;

public class Metadata {
}
