// Compile-level stand-in for a small protobuf-lite message of a library's schema registry (library internals reached only by merged library cases).
package records;

import com.google.protobuf.e0_2;

public class QuoteAdapter extends e0_2 {
    private static final QuoteAdapter DEFAULT_INSTANCE = new QuoteAdapter();

    public static QuoteAdapter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
