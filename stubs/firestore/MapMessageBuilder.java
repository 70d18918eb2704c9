// Compile-level stand-in for Firestore's MapValue.Builder (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.b0_2;

public class MapMessageBuilder extends b0_2 {
    public MapMessageBuilder() {
        super(new MapMessage());
    }

    public MapMessageBuilder putField(ValueMessage value, String key) {
        ((MapMessage) z).fields.put(key, value);
        return this;
    }
}
