// Stand-in for the media engine's MediaPeriodId under its shrunk name.
package f1;

public class z_2 {
}
