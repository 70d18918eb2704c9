// Compile-level stand-in for gRPC's call status under the name the code uses (library internals
// reached only by merged library cases).
package rpc;

public class ThreadState {
    public final int code;
    public final String description;

    public ThreadState(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
