// Stand-in for the Realtime Database's websocket client internals (Firebase, not served by any
// registry; reached only by the websocket cases of TaskRunnable).
// The stand-in has no server to reach: creating the socket fails, and close/closeSocket tidy up.
package app.websocket;

import com.google.android.gms.internal.measurement.l3_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;

import app.net.HandshakeResponse;

public class WebSocketClient {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final HandshakeResponse handshake;
    public final l3_2 eventHandler;
    public WebSocketWriter writer;
    public final Reader reader = new Reader();
    public Socket socket;
    public int state;

    public WebSocketClient(HandshakeResponse handshake, l3_2 eventHandler) {
        this.handshake = handshake;
        this.eventHandler = eventHandler;
    }

    public Socket createSocket() throws IOException {
        throw new IOException("No realtime server is configured.");
    }

    public synchronized void close() {
        if (state != 5) {
            state = 5;
            if (writer != null) {
                writer.stopped = true;
                writer.thread.interrupt();
            }
            closeSocket();
        }
    }

    public synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
            socket = null;
        }
    }

    /** Reads frames from the server until the stream ends. */
    public static class Reader {
        public DataInputStream input;

        public void runReader() throws IOException {
            if (input == null) {
                return;
            }
            while (input.read() != -1) {
                // frames are not interpreted by the stand-in
            }
        }
    }
}
