// Stand-in for the scanner plugin's no-camera exception under its shrunk name.
package F4;

public class A_2 extends Exception {
}
