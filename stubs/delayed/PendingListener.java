// Compile-level stand-in for a delayed stream's pending-listener state (library internals reached only by merged library cases).
package delayed;

import streams.StreamListener;

public class PendingListener {
    public StreamListener listener;
    public boolean paused;
}
