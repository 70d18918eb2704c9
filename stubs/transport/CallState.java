// Compile-level stand-in for a gRPC client call's listener state (library internals reached only by merged library cases).
package transport;

import common.ListenerBase;

public class CallState {
    public ListenerBase listener;

    public CallState(ListenerBase listener) {
        this.listener = listener;
    }
}
