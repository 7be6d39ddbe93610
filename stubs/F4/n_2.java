// Stand-in for the scanner plugin's scanner under its shrunk name: h the bound camera, or null.
package F4;

public class n_2 {
    public d0.b_2 h;
}
