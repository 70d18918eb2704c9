// Compile-level stand-in for Firestore's MutableDocument (library internals reached only by merged
// library cases).
package model;

public final class MutableDocument implements Document {
    public final DocumentKey key;

    public MutableDocument(DocumentKey key) {
        this.key = key;
    }
}
