// Stand-in for the merged helper under this name: a is CallbackToFutureAdapter.getFuture.
package f3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Y5 {
    public static t3.b_2 a(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
