// Stand-in for the media engine's timed Metadata under its shrunk name.
package O0;

public class D_2 {
}
