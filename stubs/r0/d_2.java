// Stand-in for a Callable under its shrunk name.
package r0;

import java.util.concurrent.Callable;

public interface d_2 extends Callable<Object> {
}
