// Compile-level stand-in for a small protobuf-lite message of a library's schema registry (library internals reached only by merged library cases).
package records;

import com.google.protobuf.e0_2;

public class ItemRecord extends e0_2 {
    private static final ItemRecord DEFAULT_INSTANCE = new ItemRecord();

    public static ItemRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
