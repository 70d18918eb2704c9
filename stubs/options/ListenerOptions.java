// Compile-level stand-in for Firestore's snapshot-listen options (library internals reached only by merged library cases).
package options;

public class ListenerOptions {
    public boolean includeDocumentChanges;
    public boolean includeQueryChanges;
    public boolean waitForSync;
}
