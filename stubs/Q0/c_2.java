// Stand-in for the media engine's CueGroup under its shrunk name.
package Q0;

public class c_2 {
}
