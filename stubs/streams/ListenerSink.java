// Compile-level stand-in for a sink that accepts a stream listener (library internals reached only by merged library cases).
package streams;

public interface ListenerSink {
    void setListener(StreamListener listener);
}
