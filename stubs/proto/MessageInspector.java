// Compile-level stand-in for gRPC's protobuf-lite marshaller view of a message (library internals reached only by merged library cases).
package proto;

public interface MessageInspector {
    boolean isInitialized(Object message);

    int getSerializedSize(Object message);
}
