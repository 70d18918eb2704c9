// Compile-level stand-in for Firestore's BackgroundQueue (runs tasks in the background, drain waits for them) (library internals reached only by merged library cases).
package support;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public class TaskQueue implements Executor {
    private final Semaphore completed = new Semaphore(0);
    private int pending;

    @Override
    public void execute(Runnable task) {
        pending++;
        ExecutorSet.BACKGROUND.execute(() -> {
            try {
                task.run();
            } finally {
                completed.release();
            }
        });
    }

    public void drain() {
        try {
            completed.acquire(pending);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for background task", e);
        }
        pending = 0;
    }
}
