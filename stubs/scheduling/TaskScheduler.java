// Compile-level stand-in for OkHttp's TaskRunner under a shrunk name (library internals reached only
// by merged library cases): the shared runner of background jobs.
package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskScheduler() {
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
