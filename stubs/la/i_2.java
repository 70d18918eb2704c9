// Compile-level stand-in for Firestore's DocumentKey under its shrunk name (library internals
// reached only by merged library cases): the path (y) of one document.
package la;

public final class i_2 implements Comparable<i_2> {
    /** The key of the empty path. */
    public static final i_2 A = new i_2(o_2.z);

    public final o_2 y;

    /**
     * There is no check here. The real DocumentKey rejects a path with an odd number of segments.
     */
    public i_2(o_2 path) {
        this.y = path;
    }

    @Override
    public int compareTo(i_2 other) {
        return y.compareTo(other.y);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && y.equals(((i_2) o).y);
    }

    @Override
    public int hashCode() {
        return y.hashCode();
    }

    @Override
    public String toString() {
        return y.toString();
    }
}
