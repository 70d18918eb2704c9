// Compile-level stand-in for Firestore's core Query under its shrunk name (library internals reached only by merged library cases): a() is atPath (a
// document path), k() toTarget.
package ia;

import java.util.Collections;

public final class y_2 {
    public final la.o_2 path;

    public y_2(la.o_2 path) {
        this.path = path;
    }

    public static y_2 a(la.o_2 path) {
        return new y_2(path);
    }

    public e0_2 k() {
        // Marks every target a document query, even for a collection path; Firestore checks
        // whether the path names a document.
        return new e0_2(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null, true);
    }
}
