// Stand-in for Firestore's default listener executor: hands every callback to play-services' main-thread executor.
package concurrency;

import tasks.TaskExecutor;

public class ListenerExecutors {
    public static final TaskExecutor DEFAULT = command -> com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD.execute(command);
}
