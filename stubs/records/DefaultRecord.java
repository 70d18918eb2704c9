// Compile-level stand-in for a small protobuf-lite message of a library's schema registry (library internals reached only by merged library cases).
package records;

import com.google.protobuf.e0_2;

public class DefaultRecord extends e0_2 {
    private static final DefaultRecord DEFAULT_INSTANCE = new DefaultRecord();

    public static DefaultRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
