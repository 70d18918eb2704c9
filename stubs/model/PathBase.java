// Compile-level stand-in for Firestore's BasePath (library internals reached only by merged library
// cases): a slash-separated path held as its segments.
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PathBase implements Comparable<PathBase> {
    public final List<String> segments;

    protected PathBase(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** A path of the same kind with the given segments. */
    protected abstract PathBase create(List<String> segments);

    public int length() {
        return segments.size();
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    public String lastSegment() {
        return segments.get(segments.size() - 1);
    }

    public String getLastSegment() {
        return lastSegment();
    }

    public PathBase popLast() {
        return create(segments.subList(0, segments.size() - 1));
    }

    public PathBase popFirst() {
        return create(segments.subList(1, segments.size()));
    }

    public PathBase append(String segment) {
        List<String> list = new ArrayList<>(segments);
        list.add(segment);
        return create(list);
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public int compareTo(PathBase other) {
        int n = Math.min(length(), other.length());
        for (int i = 0; i < n; i++) {
            int c = getSegment(i).compareTo(other.getSegment(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(length(), other.length());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathBase && getClass() == o.getClass() && segments.equals(((PathBase) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode() * 31 + getClass().hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
