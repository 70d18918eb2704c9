// Compile-level stand-in for gRPC's CompositeReadableBuffer read operation (library internals reached only by merged library cases).
package transport;

import java.io.IOException;

public interface BufferOperation {
    int readFrom(ReadBuffer source, int length, Object destination, int value) throws IOException;
}
