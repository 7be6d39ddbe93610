// Stand-in for a CameraX value passed to H.I_2.c under its shrunk name; its content is not used here.
package H;

public class z0_2 {
}
