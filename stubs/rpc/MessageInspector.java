// Compile-level stand-in for gRPC's protobuf marshaller hooks under the name the code uses (library
// internals reached only by merged library cases): a message's size and whether it is complete.
package rpc;

public interface MessageInspector {
    int getSerializedSize(Object message);

    boolean isInitialized(Object message);
}
