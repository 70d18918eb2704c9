// Stand-in for the play-services Task the in-app review manager returns, under the shrunk task type the
// app's listeners take (tasks.FutureTask2): addCompleteListener calls the listener on the main thread.
package rating;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tasks.FutureTask2;
import tasks.ResultCallback;

public class ReviewTask<T> extends FutureTask2<T> {

    public ReviewTask(Task<T> task) {
        super(task);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ReviewTask<T> addCompleteListener(OnCompleteListener listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    public ReviewTask<T> addCompleteListener(final ResultCallback listener) {
        final ReviewTask<T> self = this;
        task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> finished) {
                listener.onComplete(self);
            }
        });
        return this;
    }
}
