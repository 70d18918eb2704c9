// Stand-in for the Realtime Database's websocket client internals (Firebase, not served by any
// registry; reached only by the websocket cases of TaskRunnable).
package app.websocket;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class WebSocketWriter {
    public final BlockingQueue<ByteBuffer> queue = new LinkedBlockingQueue<>();
    public final WebSocketClient client;
    public final Thread thread;
    public WritableByteChannel channel;
    public volatile boolean stopped;

    public WebSocketWriter(WebSocketClient client, Runnable writerLoop) {
        this.client = client;
        this.thread = new Thread(writerLoop, "WebSocketWriter");
    }
}
