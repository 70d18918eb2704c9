// Compile-level stand-in for Firestore's Target.DocumentsTarget proto under its shrunk name (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.b0_2;
import com.google.protobuf.e0_2;

import java.util.ArrayList;
import java.util.List;

public class c1_2 extends e0_2 {
    public final List<String> documents = new ArrayList<>();

    public static b0_2 C() {
        return new b0_2(new c1_2());
    }

    public static void y(c1_2 target, String document) {
        // Null is added here; the real proto throws.
        target.documents.add(document);
    }

    /** getDocumentsCount. */
    public int B() {
        return documents.size();
    }

    /** getDocuments(0). */
    public String A() {
        return documents.get(0);
    }
}
