// Stand-in for datatransport's ClientHealthMetricsStore under its shrunk name.
package K2;

public interface c_2 {
}
