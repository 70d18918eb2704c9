// Compile-level stand-in for Firestore's Blob (library internals reached only by merged library cases).
package values;

import com.google.protobuf.ByteString;

public class ByteBlob {
    public final ByteString bytes;

    public ByteBlob(ByteString bytes) {
        this.bytes = bytes;
    }
}
