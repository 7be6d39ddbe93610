// Stand-in for the scanner plugin under its shrunk name: p0 its scanner.
package F4;

public class t_2 {
    public n_2 p0;
}
