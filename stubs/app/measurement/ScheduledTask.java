// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// A delayed task that can be cancelled.
package app.measurement;

import android.os.Handler;

public class ScheduledTask {
    private final Handler handler;
    private final Runnable task;

    public ScheduledTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
