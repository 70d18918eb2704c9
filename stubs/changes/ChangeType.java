// Compile-level stand-in for Firestore's DocumentViewChange.Type (library internals reached only by
// merged library cases).
package changes;

public enum ChangeType {
    REMOVED, ADDED, MODIFIED, METADATA
}
