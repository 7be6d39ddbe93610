// Stand-in for datatransport's TransportContext under its shrunk name: the backend's name.
package D2;

public class i {
    public final String backendName;

    public i(String backendName) {
        this.backendName = backendName;
    }
}
