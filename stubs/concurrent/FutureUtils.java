// Stand-in for play-services' Tasks.call under a shrunk name: runs the job on the executor and gives
// its task.
package concurrent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class FutureUtils {

    private FutureUtils() {
    }

    public static <T> Task<T> callAsync(Callable<T> job, Executor executor) {
        return Tasks.call(executor, job);
    }
}
