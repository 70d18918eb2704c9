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

    /** buildOverlay: the fields as a map value; entries that are not values are left out. */
    public firestore.ValueMessage b() {
        firestore.MapMessage map = new firestore.MapMessage();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (entry.getValue() instanceof firestore.ValueMessage) {
                map.fields.put(entry.getKey(), (firestore.ValueMessage) entry.getValue());
            }
        }
        firestore.ValueMessage value = new firestore.ValueMessage();
        value.set(firestore.ValueMessage.MAP_VALUE, map);
        return value;
    }

    /** fromMap */
    @SuppressWarnings("unchecked")
    public static n_2 d(Map<?, ?> fields) {
        return new n_2((Map<String, Object>) fields);
    }
}
