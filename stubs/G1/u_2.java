// Stand-in for a merged media engine value under its shrunk name; only its type is used here.
package G1;

public class u_2 {
}
