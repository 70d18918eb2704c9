// Stand-in for Firestore's QueryDocumentSnapshot (not served by any registry): a document a query of
// the local data returned (it always exists).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    protected QueryDocumentSnapshot(FirebaseFirestore firestore, String collectionPath, String id, Map<String, Object> data) {
        super(firestore, collectionPath, id, data);
    }

    @Override
    public Map<String, Object> getData() {
        return super.getData();
    }

    @Override
    public <T> T toObject(Class<T> valueType) {
        return super.toObject(valueType);
    }
}
