// Compile-level stand-in for a gRPC call's message handle under the name the code uses (library
// internals reached only by merged library cases).
package rpc;

public class RequestHandle {
    public final Object message;

    public RequestHandle(Object message) {
        this.message = message;
    }
}
