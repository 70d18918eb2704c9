// Compile-level stand-in for a gRPC stream's listener state (library internals reached only by merged library cases).
package transport;

import common.ListenerBase;

public class StreamState {
    public ListenerBase listener;

    public StreamState(ListenerBase listener) {
        this.listener = listener;
    }
}
