// Compile-level stand-in for a play-services internal listener type under a shrunk name (reached
// only by merged library cases); the same type as tasks.TimeoutCallback.
package callbacks;

public interface TimeoutCallback extends tasks.TimeoutCallback {
}
