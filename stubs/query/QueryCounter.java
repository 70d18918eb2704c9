// Compile-level stand-in for Firestore's QueryContext (library internals reached only by merged
// library cases): counts the documents a local query reads.
package query;

public final class QueryCounter {
    public int count;

    public void incrementDocumentReadCount() {
        count++;
    }
}
