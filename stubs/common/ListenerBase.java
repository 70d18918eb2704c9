// Compile-level stand-in for a gRPC call/stream listener (library internals reached only by merged library cases).
package common;

import rpc.RequestHandle;
import rpc.ThreadState;

public class ListenerBase {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** Hands the request to the target listener. */
    public void dispatch(ListenerBase target, RequestHandle request) {
        target.handle(request, null);
    }

    /** Receives a request with the state it arrived in; the base listener ignores it. */
    public void handle(RequestHandle request, ThreadState state) {
    }
}
