// Stand-in for play-services' Task under a second shrunk name: the same hand-on wrapper as Future.
package tasks;

import com.google.android.gms.tasks.Task;

public class FutureTask2<T> extends Future<T> {
    public FutureTask2(Task<T> task) {
        super(task);
    }
}
