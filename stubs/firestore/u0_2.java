// Compile-level stand-in for Firestore's StructuredQuery.Order proto under its shrunk name (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

public class u0_2 extends e0_2 {
    /** Order direction; its ordinal is the proto number (1 ascending, 2 descending). */
    public enum Direction { DIRECTION_UNSPECIFIED, ASCENDING, DESCENDING }

    public Direction direction = Direction.DIRECTION_UNSPECIFIED;
    public FieldReference field = FieldReference.getDefaultInstance();

    /** getDirection. */
    public Direction A() {
        return direction;
    }

    /** getField. */
    public FieldReference B() {
        return field;
    }
}
