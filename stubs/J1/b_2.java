// Stand-in for a media engine item under its shrunk name; only its type is used here.
package J1;

public class b_2 {
}
