// Stand-in for a shrunk type whose role the callers do not show (MAP §11); passed to t2.z_2.
package D3;

public class C_2 {
}
