// Stand-in for a library type under a shrunk name that AsyncCallTask (kind 2) hands to t2.z_2.W as its
// first value; the code only passes it on.
package l3;

public class l_2 {
}
