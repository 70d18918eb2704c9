// Stand-in for the Realtime Database's Index (not served by any registry): the order of a query's
// children (by key, by value, or by a child's value), with the database's ordering rules.
package snapshot;

import java.util.Comparator;

public abstract class Index implements Comparator<NamedNode> {

    public static final Index KEY = new Index() {
        @Override
        public SnapshotNode indexedValue(SnapshotNode node) {
            return node;
        }

        @Override
        public int compare(NamedNode a, NamedNode b) {
            return a.name.compareTo(b.name);
        }

        @Override
        public String toString() {
            return ".key";
        }
    };

    public static final Index VALUE = new Index() {
        @Override
        public SnapshotNode indexedValue(SnapshotNode node) {
            return node;
        }

        @Override
        public String toString() {
            return ".value";
        }
    };

    /** Orders by the value at path under each child (orderByChild). */
    public static Index child(final String path) {
        return new Index() {
            @Override
            public SnapshotNode indexedValue(SnapshotNode node) {
                SnapshotNode current = node;
                for (String part : path.split("/")) {
                    if (part.isEmpty()) {
                        continue;
                    }
                    current = current.getImmediateChild(new SyncKey(part));
                }
                return current;
            }

            @Override
            public boolean equals(Object o) {
                return o != null && o.getClass() == getClass() && o.toString().equals(toString());
            }

            @Override
            public int hashCode() {
                return path.hashCode();
            }

            @Override
            public String toString() {
                return path;
            }
        };
    }

    /** The part of a child this index sorts on. */
    public abstract SnapshotNode indexedValue(SnapshotNode node);

    @Override
    public int compare(NamedNode a, NamedNode b) {
        int c = compareValues(indexedValue(a.node), indexedValue(b.node));
        return c != 0 ? c : a.name.compareTo(b.name);
    }

    /** null &lt; false &lt; true &lt; numbers &lt; strings &lt; objects, as the database sorts. */
    public static int compareValues(SnapshotNode a, SnapshotNode b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 3) {
            return Double.compare(((Number) a.getValue()).doubleValue(), ((Number) b.getValue()).doubleValue());
        }
        if (ra == 4) {
            return ((String) a.getValue()).compareTo((String) b.getValue());
        }
        return 0;
    }

    private static int rank(SnapshotNode n) {
        if (n == null || n.isEmpty()) {
            return 0;
        }
        if (!n.isLeafNode()) {
            return 5;
        }
        Object v = n.getValue();
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        return 4;
    }
}
