// Compile-level stand-in for the Realtime Database's ChildKey as an abstract delegate names it (library internals reached only by merged library cases).
package sync;

public class SyncKey {
}
