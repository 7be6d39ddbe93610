// Stand-in for a library type under a shrunk name that AsyncCallTask (kinds 3 and 4) hands to t2.z_2.V and U as
// their second value; the code only passes it on.
package V3;

public class b_2 {
}
