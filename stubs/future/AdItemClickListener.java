// Compile-level stand-in for WorkManager's SettableFuture (library internals reached only by merged library cases).
package future;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class AdItemClickListener extends AbstractResolvableFuture<Object> {
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }
}
