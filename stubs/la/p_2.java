// Compile-level stand-in for Firestore's SnapshotVersion under its shrunk name (library internals
// reached only by merged library cases): a read time (y).
package la;

import a9.m_2;

public final class p_2 implements Comparable<p_2> {
    public static final p_2 NONE = new p_2(new m_2(0, 0L));

    public final m_2 y;

    public p_2(m_2 timestamp) {
        this.y = timestamp;
    }

    @Override
    public int compareTo(p_2 other) {
        return y.compareTo(other.y);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p_2 && y.equals(((p_2) o).y);
    }

    @Override
    public int hashCode() {
        return y.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + y + ")";
    }
}
