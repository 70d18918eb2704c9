// Stand-in for Firestore's DocumentSnapshot (not served by any registry): one document of the local
// JSON data; toObject maps it to the app's class by public fields and setters.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

import snapshot.ValueMapper;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final String collectionPath;
    final String id;
    /** The fields; null when the document does not exist. */
    final Map<String, Object> data;

    protected DocumentSnapshot(FirebaseFirestore firestore, String collectionPath, String id, Map<String, Object> data) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, collectionPath, id);
    }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public boolean contains(String field) {
        // A field stored as null reads as absent here, while the real contains() returns true for
        // it.
        return get(field) != null;
    }

    public Object get(String field) {
        return data == null ? null : Query.fieldValue(id, data, FieldPath.of(field));
    }

    public String getString(String field) {
        Object v = get(field);
        // Any value becomes text, so 5 gives "5"; the real getString throws for a value that is
        // not a string.
        return v == null ? null : String.valueOf(v);
    }

    public Long getLong(String field) {
        Object v = get(field);
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    public Double getDouble(String field) {
        Object v = get(field);
        return v instanceof Number ? ((Number) v).doubleValue() : null;
    }

    public Boolean getBoolean(String field) {
        Object v = get(field);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ValueMapper.convert(data, valueType);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + collectionPath + "/" + id + ", data=" + data + "}";
    }
}
