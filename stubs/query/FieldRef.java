// Stand-in for Firestore's FieldPath under the name the code uses (Firestore is not served by any
// registry): hands on to the local Firestore stand-in's FieldPath.
package query;

import com.google.firebase.firestore.FieldPath;

public final class FieldRef {
    public final FieldPath path;

    private FieldRef(FieldPath path) {
        this.path = path;
    }

    public static FieldRef of(String... fieldNames) {
        return new FieldRef(FieldPath.of(fieldNames));
    }
}
