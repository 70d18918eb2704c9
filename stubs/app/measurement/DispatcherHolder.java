// Stand-in for a library holder of the merged ClientDispatcher (internals reached only by a library
// case of BackgroundTask).
package app.measurement;

import velvotor.client.ClientDispatcher;

public class DispatcherHolder {
    public final ClientDispatcher dispatcher;

    public DispatcherHolder(ClientDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
