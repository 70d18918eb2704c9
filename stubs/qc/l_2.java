// Stand-in for the Kotlin standard library's CollectionsKt under a shrunk name: toSet.
package qc;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class l_2 {
    private l_2() {
    }

    /** toSet(): a read-only copy keeping the iteration order. */
    public static <T> Set<T> t0(Iterable<? extends T> items) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        // Unlike Kotlin's toSet, which returns a mutable LinkedHashSet for two or more items, this
        // set is read-only.
        return set.isEmpty() ? Collections.<T>emptySet() : Collections.unmodifiableSet(set);
    }
}
