// Stand-in for Firestore's FieldPath (not served by any registry): a dotted field name, or the
// document id.
package com.google.firebase.firestore;

public final class FieldPath {
    static final String DOCUMENT_ID = "__name__";

    final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath of(String... fieldNames) {
        if (fieldNames == null || fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        // Here of("a", "b") equals of("a.b"); the real class keeps "a.b" as one literal segment.
        return new FieldPath(String.join(".", fieldNames));
    }

    public static FieldPath documentId() {
        return new FieldPath(DOCUMENT_ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && ((FieldPath) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
