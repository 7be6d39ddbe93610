// Stand-in for AndroidX's CallbackToFutureAdapter: a Resolver gets a Completer that settles the future.
package androidx.concurrent.futures;

import S.h_2;

public final class CallbackToFutureAdapter {
    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }

    public static final class Completer {
        final h_2 future;

        Completer(h_2 future) {
            this.future = future;
        }

        public boolean set(Object value) {
            return future.complete(value);
        }

        public boolean setException(Throwable error) {
            return future.completeExceptionally(error);
        }
    }

    public static t3.b_2 getFuture(Resolver resolver) {
        h_2 future = new h_2();
        Completer completer = new Completer(future);
        try {
            // The tag the resolver returns is dropped, while AndroidX keeps it for the future's
            // description.
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
