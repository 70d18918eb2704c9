// Compile-level stand-in for Firestore's CompositeFilter under its shrunk name (library internals
// reached only by merged library cases): a (its filters) joined by AND or OR.
package ia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class h_2 extends o_2 {
    public final List<o_2> a;
    public final boolean conjunction;

    public h_2(List<o_2> filters, boolean conjunction) {
        super(null);
        this.a = Collections.unmodifiableList(new ArrayList<>(filters));
        this.conjunction = conjunction;
    }

    /** getFilters */
    public List<o_2> b() {
        return a;
    }

    /** isConjunction */
    public boolean f() {
        return conjunction;
    }
}
