// Compile-level stand-in for Firestore's StructuredQuery.CollectionSelector proto under its shrunk name (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

public class g0_2 extends e0_2 {
    public String collectionId = "";
    public boolean allDescendants;

    /** getAllDescendants. */
    public boolean A() {
        return allDescendants;
    }

    /** getCollectionId. */
    public String B() {
        return collectionId;
    }
}
