// Compile-level stand-in for a small protobuf-lite message of a library's schema registry (library internals reached only by merged library cases).
package payloads;

import com.google.protobuf.e0_2;

public class PayloadMessage extends e0_2 {
    private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
