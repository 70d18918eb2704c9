// Compile-level stand-in for Firestore's model FieldPath under its shrunk name (library internals reached only by merged library cases).
package la;

import java.util.Arrays;
import java.util.List;

public final class l_2 {
    public final List<String> segments;

    public l_2(List<String> segments) {
        this.segments = segments;
    }

    /** fromServerFormat: a dotted path. */
    public static l_2 o(String path) {
        // This splits on every dot, while the real fromServerFormat also honours backquoted
        // segments and escapes.
        return new l_2(Arrays.asList(path.split("\\.")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && ((l_2) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
