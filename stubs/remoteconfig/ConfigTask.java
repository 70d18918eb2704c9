// Stand-in for the play-services Task that Remote Config's fetchAndActivate returns, under the shrunk
// task type the app's listeners take (tasks.FutureTask2): addActivityCompleteListener calls the
// listener on the main thread when the task ends, unless the activity is gone.
package remoteconfig;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tasks.FutureTask2;
import tasks.ResultCallback;

public class ConfigTask<T> extends FutureTask2<T> {

    public ConfigTask(Task<T> task) {
        super(task);
    }

    public ConfigTask<T> addActivityCompleteListener(Activity activity, final ResultCallback listener) {
        final ConfigTask<T> self = this;
        task.addOnCompleteListener(activity, new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> finished) {
                listener.onComplete(self);
            }
        });
        return this;
    }

    public ConfigTask<T> addCompleteListener(final ResultCallback listener) {
        final ConfigTask<T> self = this;
        task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> finished) {
                listener.onComplete(self);
            }
        });
        return this;
    }
}
