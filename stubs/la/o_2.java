// Compile-level stand-in for Firestore's ResourcePath under its shrunk name (library internals
// reached only by merged library cases): a slash-separated path held as its segments (y).
package la;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class o_2 implements Comparable<o_2> {
    /** The empty path. */
    public static final o_2 z = new o_2(Collections.<String>emptyList());

    public final List<String> y;

    public o_2(List<String> segments) {
        this.y = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** fromString: the non-empty segments of a slash-separated path. */
    public static o_2 fromString(String path) {
        List<String> segments = new ArrayList<>();
        // Empty segments are dropped here, while the real fromString throws on a path that
        // contains "//".
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return new o_2(segments);
    }

    /** length */
    public int k() {
        return y.size();
    }

    /** append */
    public o_2 a(String segment) {
        List<String> segments = new ArrayList<>(y);
        segments.add(segment);
        return new o_2(segments);
    }

    /** createPathWithSegments */
    public o_2 e(List<String> segments) {
        return new o_2(segments);
    }

    /** popFirst(count) */
    public o_2 popFirst(int count) {
        // This clamps to the length, while the real popFirst fails an assertion when count exceeds
        // it.
        return new o_2(y.subList(Math.min(count, y.size()), y.size()));
    }

    /** canonicalString */
    public String b() {
        return String.join("/", y);
    }

    @Override
    public int compareTo(o_2 other) {
        int n = Math.min(y.size(), other.y.size());
        for (int i = 0; i < n; i++) {
            int c = y.get(i).compareTo(other.y.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(y.size(), other.y.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof o_2 && y.equals(((o_2) o).y);
    }

    @Override
    public int hashCode() {
        return y.hashCode();
    }

    @Override
    public String toString() {
        return b();
    }
}
