// Stand-in for a library type under a shrunk name that AsyncCallTask (kind 3) hands to t2.z_2.V as its
// first value; the code only passes it on.
package V1;

public class f_2 {
}
