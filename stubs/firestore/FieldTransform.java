// Compile-level stand-in for Firestore's DocumentTransform.FieldTransform proto (one transform of one field) (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

public class FieldTransform extends e0_2 {
    private static final FieldTransform DEFAULT_INSTANCE = new FieldTransform();

    public static FieldTransform getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
