// Stand-in for an HTTP client's connection internals (OkHttp-style; reached only by the socket
// shutdown cases of TaskRunnable).
// Holds the bytes still to be written to the socket's sink.
package app.http;

import java.io.IOException;
import java.net.Socket;

public class BufferedSink {
    public final Buffer buffer = new Buffer();
    public final Object manager;
    public Sink sink;
    public Socket socket;

    public BufferedSink(Object manager) {
        this.manager = manager;
    }

    /** Bytes waiting to be written. */
    public static class Buffer {
        public long size;
    }

    /** Where the buffered bytes go. */
    public interface Sink {
        void write(Buffer source, long byteCount) throws IOException;

        void close() throws IOException;
    }
}
