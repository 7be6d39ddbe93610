// Stand-in for the media engine's MediaLoadData under its shrunk name.
package f1;

public class v_2 {
}
