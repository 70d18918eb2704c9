/*
 * Task completion listener that stores a successful result, cast to ConfigStore, in
 * AppUtils.configStore; a failed task leaves the stored value unchanged.
 */
package app.memory.util;

import java.util.Objects;

import config.ConfigStore;
import tasks.CompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConfigLoader implements CompleteListener {

    @Override
    public void onComplete(Task task) {

        task.isSuccessful();

        if (task.isSuccessful()) {
            AppUtils.configStore = (ConfigStore) task.getResult();
        } else {
            Objects.toString(task.getException());
        }
    }

}
