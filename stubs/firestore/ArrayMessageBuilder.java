// Compile-level stand-in for Firestore's ArrayValue.Builder (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.b0_2;

public class ArrayMessageBuilder extends b0_2 {
    public ArrayMessageBuilder() {
        super(new ArrayMessage());
    }
}
