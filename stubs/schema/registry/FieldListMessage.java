// Compile-level stand-in for a protobuf-lite message with a repeated field, built by schema.registry.RepeatedFieldList (library internals reached only by merged library cases).
package schema.registry;

import com.google.protobuf.e0_2;

public class FieldListMessage extends e0_2 {
    private static final FieldListMessage DEFAULT_INSTANCE = new FieldListMessage();

    public static FieldListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
