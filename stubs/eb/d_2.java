// Compile-level stand-in for Firestore's admin Index.IndexField proto under its shrunk name (library
// internals reached only by merged library cases). A() is the value mode case: 1 order, 2 array
// config, 3 not set.
package eb;

import com.google.protobuf.e0_2;

public class d_2 extends e0_2 {
    public String fieldPath = "";
    public int valueModeCase = 3;
    public c_2 order = c_2.ORDER_UNSPECIFIED;

    /** getFieldPath */
    public String y() {
        return fieldPath;
    }

    /** getValueModeCase */
    public int A() {
        return valueModeCase;
    }

    /** getOrder */
    public c_2 z() {
        return order;
    }
}
