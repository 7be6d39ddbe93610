// Stand-in for the scanner plugin's surface-result consumer under its shrunk name: releases the surface.
package F4;

import android.view.Surface;

import java.util.function.Consumer;

public class h_2 implements Consumer<Object> {
    public final Surface surface;

    public h_2(int kind, Surface surface) {
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surface.release();
    }
}
