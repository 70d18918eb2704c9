// Stand-in for Firestore's DocumentReference (not served by any registry): one document of the local
// JSON data; get() delivers it on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String collectionPath;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, collectionPath);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Task<DocumentSnapshot> get() {
        try {
            Map<String, Map<String, Object>> docs = firestore.documents(collectionPath);
            // The task is complete at once, and a missing id gives a snapshot whose exists() is
            // false; the real get() finishes after a server or cache read.
            return Tasks.forResult(new DocumentSnapshot(firestore, collectionPath, id, docs.get(id)));
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only paths are compared here; the real class also requires the same Firestore instance.
        return o instanceof DocumentReference && ((DocumentReference) o).getPath().equals(getPath());
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }
}
