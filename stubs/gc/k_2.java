// Compile-level stand-in for grpc-okhttp's client stream transport state under a shrunk name
// (library internals reached only by merged library cases): w is its lock; k records the headers
// and path the stream is ready to send with.
package gc;

import dc.f1_2;

public class k_2 {
    public final Object w = new Object();
    public f1_2 headers;
    public String path;

    public static void k(k_2 state, f1_2 headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
