// Compile-level stand-in for a small protobuf-lite message of a library's schema registry (library internals reached only by merged library cases).
package records;

import com.google.protobuf.e0_2;

public class ValueRecord extends e0_2 {
    private static final ValueRecord DEFAULT_INSTANCE = new ValueRecord();

    public static ValueRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
