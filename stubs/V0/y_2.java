// Stand-in for the media engine's ComponentListener under its shrunk name: X its player.
package V0;

public class y_2 {
    public final B_2 X;

    public y_2(B_2 player) {
        this.X = player;
    }
}
