// Compile-level stand-in for the Realtime Database's Event.EventType (library internals reached only
// by merged library cases).
package view;

public enum EventType {
    CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
}
