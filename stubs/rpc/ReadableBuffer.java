// Compile-level stand-in for gRPC's ReadableBuffer under the name the code uses (library internals
// reached only by merged library cases): bytes read into a buffer or skipped.
package rpc;

import java.nio.ByteBuffer;

public interface ReadableBuffer {
    void readBytes(ByteBuffer destination);

    void skipBytes(int length);
}
