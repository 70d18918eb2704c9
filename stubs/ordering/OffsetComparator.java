// Compile-level stand-in for Firestore's IndexOffset document comparator (library internals reached only by merged library cases): orders comparable documents naturally.
package ordering;

import java.util.Comparator;

public class OffsetComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        if (a instanceof Comparable && b != null) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }
}
