// Stand-in for Firestore's CollectionReference (not served by any registry): a collection of the local
// JSON data (see Query for the reads).
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    protected CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        int slash = collectionPath.lastIndexOf('/');
        return slash < 0 ? collectionPath : collectionPath.substring(slash + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be null.");
        }
        // Slashes stay in the id; Firestore splits them.
        return new DocumentReference(firestore, collectionPath, documentPath);
    }
}
