// Compile-level stand-in for the map-entry comparator Firestore's remote document cache sorts with
// (library internals reached only by merged library cases): compares entries by value.
package model;

import java.util.Comparator;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EntryComparator implements Comparator<Map.Entry> {
    public final Object comparator;
    public final int kind;

    public EntryComparator(Object comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry a, Map.Entry b) {
        if (comparator instanceof Comparator) {
            return ((Comparator) comparator).compare(a.getValue(), b.getValue());
        }
        return 0;
    }
}
