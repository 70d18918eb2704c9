// Stand-in for a play-services Task (library internals of the merged TaskRunnable cases): a value
// that completes once; listeners and continuations run on the given executor.
package app.async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class PendingTask {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            // A repeat completion is dropped here; play-services' setResult throws.
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** Runs listener on executor once this task is complete. */
    public PendingTask addCompleteListener(final Executor executor, final Object listener) {
        Runnable notify = () -> executor.execute(() -> {
            // Non-Runnable listeners are skipped; play-services calls
            // OnCompleteListener.onComplete.
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        });
        boolean runNow;
        synchronized (lock) {
            runNow = complete;
            if (!runNow) {
                listeners.add(notify);
            }
        }
        if (runNow) {
            notify.run();
        }
        return this;
    }

    /** Completes the returned task with continuation's result for this task, on executor. */
    public PendingTask continueWith(Executor executor, final Function<PendingTask, Object> continuation) {
        final PendingTask next = new PendingTask();
        addCompleteListener(executor, (Runnable) () -> {
            try {
                next.setResult(continuation.apply(PendingTask.this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
