// Compile-level stand-in for Firebase's Timestamp under its shrunk name (library internals reached
// only by merged library cases): a point in time as seconds and nanoseconds.
package a9;

public final class m_2 implements Comparable<m_2> {
    public final long seconds;
    public final int nanos;

    /** Nanoseconds first, as the shrunk constructor takes them. */
    public m_2(int nanos, long seconds) {
        // There is no range check on seconds or nanos here, unlike Firebase's Timestamp, which
        // throws on out-of-range values.
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public int compareTo(m_2 other) {
        int c = Long.compare(seconds, other.seconds);
        return c != 0 ? c : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof m_2 && compareTo((m_2) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanos + ")";
    }
}
