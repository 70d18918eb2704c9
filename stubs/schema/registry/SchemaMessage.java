// Compile-level stand-in for a protobuf-lite schema message, built by schema.registry.DefaultSchema (library internals reached only by merged library cases).
package schema.registry;

import com.google.protobuf.e0_2;

public class SchemaMessage extends e0_2 {
    private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();

    public static SchemaMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
