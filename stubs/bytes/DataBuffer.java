// Compile-level stand-in for Okio's Buffer as the frame logger reads it (library internals reached only by merged library cases).
package bytes;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class DataBuffer {
    public long size;
    private byte[] data = new byte[0];

    public void writeBytes(ByteSequence bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data, 0, data.length);
        out.write(bytes.data, 0, bytes.data.length);
        data = out.toByteArray();
        size = data.length;
    }

    public ByteSequence readBytes(int count) {
        int n = Math.min(count, data.length);
        byte[] head = Arrays.copyOfRange(data, 0, n);
        data = Arrays.copyOfRange(data, n, data.length);
        size = data.length;
        return new ByteSequence(head);
    }

    public ByteSequence readAllBytes() {
        return readBytes(data.length);
    }
}
