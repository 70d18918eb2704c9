// Compile-level stand-in for Firestore's StructuredQuery proto under its shrunk name (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

import java.util.ArrayList;
import java.util.List;

public class z0_2 extends e0_2 {
    public final List<g0_2> from = new ArrayList<>();
    public final List<u0_2> orderBy = new ArrayList<>();
    public Object where;
    public Limit limit;
    public Cursor startAt;
    public Cursor endAt;

    /** Int32Value wrapper of the limit. */
    public static class Limit {
        public final int value;

        public Limit(int value) {
            this.value = value;
        }

        public int A() {
            return value;
        }
    }

    /** A query cursor: its values and whether it sits before them. */
    public static class Cursor {
        public final List values = new ArrayList();
        public boolean before;

        public List a() {
            return values;
        }

        public boolean A() {
            return before;
        }
    }

    public int H() {
        return from.size();
    }

    public g0_2 G() {
        return from.get(0);
    }

    public boolean Q() {
        return where != null;
    }

    public Object M() {
        return where;
    }

    public int K() {
        return orderBy.size();
    }

    public u0_2 J(int index) {
        return orderBy.get(index);
    }

    public boolean O() {
        return limit != null;
    }

    /**
     * This, L() and F() give null when unset; the real getters return default instances.
     */
    public Limit I() {
        return limit;
    }

    public boolean P() {
        return startAt != null;
    }

    public Cursor L() {
        return startAt;
    }

    public boolean N() {
        return endAt != null;
    }

    public Cursor F() {
        return endAt;
    }
}
