// Compile-level stand-in for a gRPC channel's state watcher and its executor (library internals reached only by merged library cases).
package transport;

import java.util.concurrent.Executor;

import state.ConnectivityWatcher;

public class ChannelState {
    public final ConnectivityWatcher stateWatcher = new ConnectivityWatcher();
    public final Executor executor;

    public ChannelState(Executor executor) {
        this.executor = executor;
    }
}
