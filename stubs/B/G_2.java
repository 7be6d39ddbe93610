// Stand-in for a merged Runnable under its shrunk name: role 29 sends the reply's notImplemented.
package B;

import U4.r_2;

public final class G_2 implements Runnable {
    private final r_2 target;

    public G_2(int role, r_2 target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.a();
    }
}
