// Stand-in for the media engine's MediaMetadata under its shrunk name.
package O0;

public class B_2 {
}
