// Compile-level stand-in for gRPC's ConnectivityState under the name the code uses (library
// internals reached only by merged library cases).
package rpc;

public enum StateSource {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
