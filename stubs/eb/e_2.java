// Compile-level stand-in for Firestore's admin Index proto under its shrunk name (library internals
// reached only by merged library cases): its fields, in order.
package eb;

import com.google.protobuf.e0_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends e0_2 {
    public final List<d_2> fields = new ArrayList<>();

    /** getFieldsList */
    public List<d_2> y() {
        return fields;
    }
}
