// Compile-level stand-in for gRPC's CompositeReadableBuffer.NoThrowReadOperation under the name the
// code uses (library internals reached only by merged library cases).
package rpc;

public interface NoThrowReadOperation {
    int read(ReadableBuffer buffer, int length, Object destination, int value);
}
