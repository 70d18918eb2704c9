// Compile-level stand-in for Firestore's ResourcePath (library internals reached only by merged
// library cases).
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DocPath extends PathBase {
    public static final DocPath EMPTY = new DocPath(new ArrayList<String>());

    public DocPath(List<String> segments) {
        super(segments);
    }

    /**
     * Empty segments are dropped, so leading, trailing or doubled slashes pass silently, where
     * Firestore's ResourcePath.fromString throws IllegalArgumentException on "//".
     */
    public static DocPath fromString(String path) {
        List<String> list = new ArrayList<>();
        for (String s : Arrays.asList(path.split("/"))) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return new DocPath(list);
    }

    @Override
    protected PathBase create(List<String> segments) {
        return new DocPath(segments);
    }
}
