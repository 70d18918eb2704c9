// Stand-in for Remote Config's fetch scheduler internals (Firebase, not served by any registry;
// reached only by the scheduled-fetch case of TaskRunnable).
// Runs after both fetches and reports whether the first succeeded.
package app.continuations;

import java.util.function.Function;

import app.async.PendingTask;
import app.config.SyncScheduler;

public class FetchContinuation implements Function<PendingTask, Object> {
    public final SyncScheduler scheduler;
    public final PendingTask first;
    public final PendingTask second;
    public final int kind;

    public FetchContinuation(SyncScheduler scheduler, PendingTask first, PendingTask second, int kind) {
        this.scheduler = scheduler;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object apply(PendingTask combined) {
        return first.isSuccessful();
    }
}
