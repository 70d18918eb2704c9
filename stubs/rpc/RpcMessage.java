// Compile-level stand-in for a gRPC protobuf message type under the name the code uses (library
// internals reached only by merged library cases).
package rpc;

public interface RpcMessage {
    int getSerializedSize();

    boolean isInitialized();
}
