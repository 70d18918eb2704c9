// Compile-level stand-in for Firestore's Bound under its shrunk name (library internals reached only
// by merged library cases): a query cursor's values and whether it includes them.
package ia;

import java.util.List;

public final class f_2 {
    public final List<?> position;
    public final boolean inclusive;

    public f_2(List<?> position, boolean inclusive) {
        this.position = position;
        this.inclusive = inclusive;
    }
}
