// Compile-level stand-in for Firestore's BasePath (library internals reached only by merged library cases).
package paths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BasePath {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public abstract BasePath createPath(List<String> segments);

    public BasePath append(String segment) {
        List<String> list = new ArrayList<>(segments);
        list.add(segment);
        return createPath(list);
    }

    public int length() {
        return segments.size();
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * This stub always dot-joins raw segments, where Firestore's FieldPath backtick-quotes
     * segments that are not plain identifiers.
     */
    public String canonicalString() {
        return String.join(".", segments);
    }

    @Override
    public String toString() {
        return canonicalString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BasePath && o.getClass() == getClass() && ((BasePath) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
