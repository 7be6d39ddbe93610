// Stand-in for a Kotlin lazy value as CameraX's shrunk code calls it: a() isInitialized, getValue().
package H;

import java.util.function.Supplier;

public class LazyValue {
    private Supplier<Object> initializer;
    private Object value;

    public LazyValue(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean a() {
        return initializer == null;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
