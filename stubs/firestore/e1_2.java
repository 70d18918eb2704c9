// Compile-level stand-in for Firestore's Target.QueryTarget proto under its shrunk name (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

public class e1_2 extends e0_2 {
    public String parent = "";
    public z0_2 structuredQuery = new z0_2();

    /** getParent. */
    public String B() {
        return parent;
    }

    /** getStructuredQuery. */
    public z0_2 C() {
        return structuredQuery;
    }
}
