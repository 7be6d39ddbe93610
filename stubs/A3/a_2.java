// Stand-in for two merged classes under one shrunk name: CCT's HttpRequest (Y URL, Z body, i0 API key
// or null) and CameraX's CaptureNode, of which only the type is used here.
package A3;

public class a_2 {
    public final Object Y;
    public final Object Z;
    public final Object i0;

    public a_2(Object url, Object body, Object apiKey) {
        this.Y = url;
        this.Z = body;
        this.i0 = apiKey;
    }
}
