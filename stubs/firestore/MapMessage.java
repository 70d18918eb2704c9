// Compile-level stand-in for Firestore's MapValue proto (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapMessage extends e0_2 {
    private static final MapMessage DEFAULT_INSTANCE = new MapMessage();

    public final Map<String, ValueMessage> fields = new LinkedHashMap<>();

    public static MapMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapMessageBuilder newBuilder() {
        return new MapMessageBuilder();
    }

    /** getFieldsMap */
    public Map<String, ValueMessage> B() {
        return fields;
    }
}
