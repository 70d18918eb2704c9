// Compile-level stand-in for a WorkManager result future (library internals reached only by merged library cases).
package pending;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class ResultFuture extends AbstractResolvableFuture<Object> {
    public boolean complete(Object value) {
        return set(value);
    }
}
