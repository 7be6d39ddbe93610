// Stand-in for datatransport's EventStore under its shrunk name.
package K2;

public interface d_2 {
}
