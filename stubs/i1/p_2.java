// Stand-in for the media engine's DefaultTrackSelector under its shrunk name: d() reads, a() sets the
// parameters.
package i1;

public class p_2 {
    private j_2 parameters;

    public p_2(j_2 parameters) {
        this.parameters = parameters;
    }

    public j_2 d() {
        return parameters;
    }

    public void a(j_2 parameters) {
        this.parameters = parameters;
    }
}
