// Compile-level stand-in for a protobuf message type under the name the code uses (library
// internals reached only by merged library cases).
package rpc;

public interface DataMessage {
    int getSerializedSize();

    boolean isInitialized();
}
