// Compile-level stand-in for an HTTP client's buffered response source (library internals reached only by merged library cases).
package buffers;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class BufferedSource implements Closeable {
    public final InputStream input;

    public BufferedSource(InputStream input) {
        this.input = input;
    }

    public String readString(Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), charset);
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
