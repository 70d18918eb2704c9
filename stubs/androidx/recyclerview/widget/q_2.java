// Stand-in for the OkHttp HTTP/2 Settings under a shrunk name (library internals reached only by
// merged library cases): which settings a SETTINGS frame carries, and their values.
package androidx.recyclerview.widget;

public final class q_2 {
    /** Bit i is set when setting i has a value. */
    public int set;
    /** The values, by setting id. */
    public final int[] d = new int[10];

    /** isSet(id). */
    public boolean d(int id) {
        return ((1 << id) & set) != 0;
    }
}
