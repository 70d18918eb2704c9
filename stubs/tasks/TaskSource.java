// Stand-in for play-services' TaskCompletionSource under a shrunk name: its task is exposed as a
// field, as the callers read it.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource<T> extends TaskCompletionSource<T> {
    public final Future<T> task = new Future<>(getTask());
}
