// Compile-level stand-in for the Realtime Database's Repo run loop: runs scheduled work on the main thread, in order.
package repo;

import android.os.Handler;
import android.os.Looper;

public class RepoScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task) {
        // This runs on the main thread; the real Repo run loop uses its own worker thread.
        handler.post(task);
    }
}
