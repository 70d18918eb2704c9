// Compile-level stand-in for protobuf-lite's MessageLite as gRPC inspects it (library internals reached only by merged library cases).
package proto;

public interface ProtoMessage {
    boolean isInitialized();

    int getSerializedSize();
}
