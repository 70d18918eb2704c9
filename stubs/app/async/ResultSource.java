// Stand-in for a task completion source (play-services tasks internals, RPC timeout case of
// TaskRunnable): completes at most once.
package app.async;

import java.util.concurrent.atomic.AtomicBoolean;

public class ResultSource {
    private final AtomicBoolean done = new AtomicBoolean(false);
    private volatile Exception exception;

    public boolean trySetException(Exception e) {
        if (!done.compareAndSet(false, true)) {
            return false;
        }
        exception = e;
        return true;
    }
}
