// Stand-in for play-services' Tasks.whenAll (library internals of the merged TaskRunnable cases).
package app.consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.async.CombinedTask;
import app.async.PendingTask;

public final class TaskCombiner {
    private TaskCombiner() {
    }

    public static CombinedTask whenAll(PendingTask... tasks) {
        final CombinedTask combined = new CombinedTask();
        if (tasks.length == 0) {
            combined.setResult(null);
            return combined;
        }
        final AtomicInteger remaining = new AtomicInteger(tasks.length);
        Executor direct = Runnable::run;
        for (PendingTask task : tasks) {
            task.addCompleteListener(direct, (Runnable) () -> {
                if (remaining.decrementAndGet() == 0) {
                    // Completes successfully even when one of the tasks failed, unlike
                    // Tasks.whenAll, whose task then fails.
                    combined.setResult(null);
                }
            });
        }
        return combined;
    }
}
