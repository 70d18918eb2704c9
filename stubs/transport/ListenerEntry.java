// Compile-level stand-in for gRPC's ConnectivityStateManager listener entry (library internals reached only by merged library cases).
package transport;

import java.util.concurrent.Executor;

public class ListenerEntry {
    public final Runnable callback;
    public final Executor executor;

    public ListenerEntry(Runnable callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void runInExecutor() {
        executor.execute(callback);
    }
}
