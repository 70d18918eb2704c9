// Compile-level stand-in for Firestore's Write proto as stored in the overlay table (library internals reached only by merged library cases): keeps the stored bytes as they are.
package firestore;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.e0_2;
import com.google.protobuf.r_2;

import java.io.IOException;

public class WriteProto extends e0_2 {
    public final byte[] bytes;

    public WriteProto(byte[] bytes) {
        this.bytes = bytes;
    }

    public static WriteProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        if (bytes == null) {
            throw new InvalidProtocolBufferException("null input");
        }
        // Malformed bytes pass here; real parsing throws.
        return new WriteProto(bytes.clone());
    }

    @Override
    public void writeTo(r_2 output) throws IOException {
        output.writeRawBytes(bytes);
    }
}
