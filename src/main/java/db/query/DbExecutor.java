package db.query;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs all database work on one background thread. The thread is published by the startup task
 * submitted below.
 */
public abstract class DbExecutor {
    public static volatile Thread thread;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static {
        // This first task is expected to set thread; until it does, execute() spins.
        executor.execute(new s5.SwitchRunnable(3));
    }

    /**
     * Waits for the initialization of the executor thread, then runs the given {@link Runnable}
     * on it if we aren't already on the thread (otherwise we just run it immediately).
     */
    public static void execute(final Runnable runnable) {
        // Busy-waits for the thread to be published; volatile makes the write from the worker
        // thread visible here.
        while (thread == null) {
            Thread.yield();
        }

        // A call made from the worker thread itself runs inline. Queuing it would wait behind the
        // current task, and a caller waiting on it would deadlock.
        if (thread != Thread.currentThread()) {
            executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

}
