// Compile-level stand-in for Firestore's ObjectValue under its shrunk name (library internals reached only by merged library cases): a document's fields.
package la;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n_2 {
    public final Map<String, Object> fields;

    public n_2() {
        this.fields = new LinkedHashMap<>();
    }

    public n_2(Map<String, Object> fields) {
        this.fields = new LinkedHashMap<>(fields);
    }

    /** fromMap */
    @SuppressWarnings("unchecked")
    public static n_2 d(Map<?, ?> fields) {
        return new n_2((Map<String, Object>) fields);
    }
}
