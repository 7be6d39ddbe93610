// Stand-in for CameraX's directExecutor under its shrunk name.
package f3;

import java.util.concurrent.Executor;

public final class m4_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
