// Stand-in for the Kotlin standard library's EmptySet under a shrunk name: y is the empty set.
package qc;

import java.util.Collections;
import java.util.Set;

public final class p_2 {
    public static final Set<Object> y = Collections.emptySet();

    private p_2() {
    }
}
