// Stand-in for play-services' TaskExecutors under a shrunk name: DEFAULT is the main-thread
// executor that Task listeners use by default.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor DEFAULT = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private TaskExecutors() {
    }
}
