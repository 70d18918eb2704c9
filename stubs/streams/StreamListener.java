// Compile-level stand-in for a stream listener handed to a listener sink (library internals reached only by merged library cases).
package streams;

public interface StreamListener {
}
