// Stand-in for a library type under a shrunk name that AsyncCallTask (kind 4) hands to t2.z_2.U as its
// first value; the code only passes it on.
package L5;

public class u_2 {
}
