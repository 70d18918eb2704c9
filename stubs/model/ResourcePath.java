// Compile-level stand-in for Firestore's ResourcePath (library internals reached only by merged
// library cases).
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResourcePath extends PathBase {
    public static final ResourcePath EMPTY = new ResourcePath(new ArrayList<String>());

    public ResourcePath(List<String> segments) {
        super(segments);
    }

    /**
     * Empty segments are dropped, so "a//b" gives two segments, where Firestore's
     * ResourcePath.fromString throws IllegalArgumentException on a doubled slash.
     */
    public static ResourcePath fromString(String path) {
        List<String> list = new ArrayList<>();
        for (String s : Arrays.asList(path.split("/"))) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return new ResourcePath(list);
    }

    @Override
    protected PathBase create(List<String> segments) {
        return new ResourcePath(segments);
    }
}
