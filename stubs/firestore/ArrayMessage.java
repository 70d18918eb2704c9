// Compile-level stand-in for Firestore's ArrayValue proto (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

import java.util.ArrayList;
import java.util.List;

public class ArrayMessage extends e0_2 {
    public final List<ValueMessage> values = new ArrayList<>();

    public static ArrayMessageBuilder newBuilder() {
        return new ArrayMessageBuilder();
    }

    public static void addValue(ArrayMessage array, ValueMessage value) {
        array.values.add(value);
    }
}
