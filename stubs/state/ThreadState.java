// Compile-level stand-in for a Realtime Database connection type passed through a sync callback (library internals reached only by merged library cases).
package state;

public class ThreadState {
}
