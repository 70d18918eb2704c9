// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// Runs the local store's work for one sync tree.
package app.database;

import com.google.android.gms.internal.ads.d0;

import java.util.concurrent.Callable;

public class SyncCallbackQueue {
    public final SyncDatabase database;
    public final d0 queue;
    public final Object listener;
    public final Store store = new Store();

    public SyncCallbackQueue(SyncDatabase database, d0 queue, Object listener) {
        this.database = database;
        this.queue = queue;
        this.listener = listener;
    }

    /** The local store; work runs at once, as the stand-in keeps nothing on disk. */
    public static class Store {
        public Object runInTransaction(Callable<?> work) {
            try {
                return work.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
