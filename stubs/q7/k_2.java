// Stand-in for play-services' TaskExecutors under a shrunk name: a is the main-thread executor.
package q7;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private k_2() {
    }
}
