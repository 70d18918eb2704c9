// Compile-level stand-in for Firestore's AsyncQueue (library internals reached only by merged library cases).
package support;

import android.os.Handler;
import android.os.Looper;

public class WorkQueue {
    /**
     * Tasks run on the main thread here, unlike AsyncQueue's own worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task after the delay; gives the task so it can be cancelled with cancel(). */
    public Runnable enqueueAfterDelay(TimerKind timer, long delayMs, Runnable task) {
        handler.postDelayed(task, delayMs);
        return task;
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
