// Stand-in for the media engine's MediaSource event dispatcher under its shrunk name: a the window index.
package Y0;

public class f_2 {
    public int a;
}
