// Compile-level stand-in for the Realtime Database's Event.EventType under its shrunk name (library internals reached only by merged library cases).
package v9;

public enum e_2 {
    CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
}
