// Compile-level stand-in for a small protobuf-lite message of a library's schema registry (library internals reached only by merged library cases).
package records;

import com.google.protobuf.e0_2;

public class ResultRecord extends e0_2 {
    private static final ResultRecord DEFAULT_INSTANCE = new ResultRecord();

    public static ResultRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
