// Compile-level stand-in for Firestore's DocumentReference as the data parser reads it (library internals reached only by merged library cases).
package values;

import com.google.firebase.firestore.FirebaseFirestore;

import model.DocumentKey;

public class DocumentHandle {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentHandle(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
