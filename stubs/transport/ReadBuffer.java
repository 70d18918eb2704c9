// Compile-level stand-in for gRPC's ReadableBuffer (library internals reached only by merged library cases).
package transport;

import java.io.IOException;
import java.io.OutputStream;

public interface ReadBuffer {
    int readUnsignedByte();

    void readToArray(byte[] dest, int offset, int length);

    void readToStream(OutputStream dest, int length) throws IOException;
}
