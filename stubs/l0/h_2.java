// Compile-level stand-in for androidx.concurrent's AbstractResolvableFuture under its shrunk name
// (library internals reached only by merged library cases): y holds the result once set; D swaps it
// atomically and e() wakes the waiters and runs the listeners.
package l0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds one result in y, written once by compare-and-set in set or cancel; e then wakes threads
 * blocked in get and hands queued listeners to their executors, while later listeners run at once.
 */
public abstract class h_2<V> implements Future<V> {
    /** The value a successful future holds when its result is null. */
    private static final Object NULL = new Object();

    public static final AtomicHelper D = new AtomicHelper();

    public volatile Object y;
    private final List<Object[]> listeners = new ArrayList<>();

    /** Compare-and-set on a future's value. */
    public static final class AtomicHelper {
        @SuppressWarnings("rawtypes")
        private static final AtomicReferenceFieldUpdater<h_2, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(h_2.class, Object.class, "y");

        public boolean f(h_2<?> future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /** complete: wakes every waiter and runs every listener once. */
    public static void e(h_2<?> future) {
        List<Object[]> toRun;
        synchronized (future) {
            future.notifyAll();
            toRun = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        for (Object[] listener : toRun) {
            try {
                ((Executor) listener[1]).execute((Runnable) listener[0]);
            } catch (RuntimeException ignored) {
                // A listener's executor that refuses the task leaves the others to run.
            }
        }
    }

    public final boolean set(V value) {
        if (D.f(this, null, value == null ? NULL : value)) {
            e(this);
            return true;
        }
        return false;
    }

    /**
     * No null check on listener or executor here, unlike the library, which throws
     * NullPointerException for either.
     */
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (y == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored here, unlike the library, which records it for
        // wasInterrupted.
        if (D.f(this, null, new CancellationException("Future.cancel() was called."))) {
            e(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return y instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return y != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (y == null) {
                wait();
            }
        }
        return result();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (y == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    @SuppressWarnings("unchecked")
    private V result() throws ExecutionException {
        Object value = y;
        if (value instanceof CancellationException) {
            throw (CancellationException) value;
        }
        if (value instanceof c_2) {
            throw new ExecutionException(((c_2) value).a);
        }
        return value == NULL ? null : (V) value;
    }
}
