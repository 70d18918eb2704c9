// Stand-in for an HTTP client's connection internals (OkHttp-style; reached only by the socket
// shutdown cases of TaskRunnable).
package app.http;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;

public class HttpCallManager {
    public final Object lock = new Object();
    public final Executor executor;
    public final Runnable shutdownTask;
    public int limit = 64;

    public HttpCallManager(Executor executor, Runnable shutdownTask) {
        this.executor = executor;
        this.shutdownTask = shutdownTask;
    }

    /** Starts queued calls up to limit; the stand-in never queues a call. */
    public void update() {
    }

    public void failConnection(IOException e) {
        Log.w("HttpCallManager", "Connection failed", e);
    }
}
