// Stand-in for datatransport's CCT destination: DEFAULT is backend "cct", whose upload address is read
// from the system property "transport.endpoint" each time it is needed (no fixed address).
package destination;

public final class Endpoint {
    public static final Endpoint DEFAULT = new Endpoint("cct", "transport.endpoint");
    public final String name;
    private final String setting;

    public Endpoint(String name, String setting) {
        this.name = name;
        this.setting = setting;
    }

    public String url() {
        return System.getProperty(setting);
    }
}
