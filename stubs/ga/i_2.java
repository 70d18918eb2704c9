// Stand-in for Firestore's FieldPath under its shrunk name (Firestore is not served): a() names a
// field; path is the Firestore stand-in's FieldPath.
package ga;

import com.google.firebase.firestore.FieldPath;

public final class i_2 {
    public final FieldPath path;

    public i_2(FieldPath path) {
        this.path = path;
    }

    /** of(fieldName) */
    public static i_2 a(String... fieldNames) {
        return new i_2(FieldPath.of(fieldNames));
    }
}
