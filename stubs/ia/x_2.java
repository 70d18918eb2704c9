// Compile-level stand-in for Firestore's OrderBy under its shrunk name (library internals reached only by merged library cases): direction 1 ascending,
// 2 descending.
package ia;

import la.l_2;

public final class x_2 {
    public final int direction;
    public final l_2 field;

    public x_2(int direction, l_2 field) {
        this.direction = direction;
        this.field = field;
    }
}
