// Stand-in for a library class under a shrunk name whose lambdas AsyncCallTask runs (kinds 2 to 4): U, V and W
// are its static lambda bodies, taking the instance and two values; each hands the values to the instance's work.
package t2;

import java.util.function.BiConsumer;

public class z_2 {
    public final BiConsumer<Object, Object> work;

    public z_2(BiConsumer<Object, Object> work) {
        this.work = work;
    }

    public static void U(z_2 self, L5.u_2 first, V3.b_2 second) {
        self.work.accept(first, second);
    }

    public static void V(z_2 self, V1.f_2 first, V3.b_2 second) {
        self.work.accept(first, second);
    }

    public static void W(z_2 self, l3.l_2 first, D3.C_2 second) {
        self.work.accept(first, second);
    }
}
