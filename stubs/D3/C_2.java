// Stand-in for a library type under a shrunk name that AsyncCallTask (kind 2) hands to t2.z_2.W as its
// second value; the code only passes it on.
package D3;

public class C_2 {
}
