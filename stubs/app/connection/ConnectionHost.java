// Stand-in for the Realtime Database's connection host (Firebase, not served by any registry):
// the executor connection events run on.
package app.connection;

import java.util.concurrent.Executor;

public class ConnectionHost {
    public final Executor executor;

    public ConnectionHost(Executor executor) {
        this.executor = executor;
    }
}
