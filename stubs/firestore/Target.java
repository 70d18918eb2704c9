// Compile-level stand-in for Firestore's Target proto (a listen target: a query or documents) (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

public class Target extends e0_2 {
    private static final Target DEFAULT_INSTANCE = new Target();

    public static Target getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
