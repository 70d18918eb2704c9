// Compile-level stand-in for Firestore's FieldPath inside a document (library internals reached only by merged library cases).
package paths;

import java.util.Collections;
import java.util.List;

public class DocumentFieldPath extends BasePath {
    public static final DocumentFieldPath EMPTY = new DocumentFieldPath(Collections.<String>emptyList());

    public DocumentFieldPath(List<String> segments) {
        super(segments);
    }

    @Override
    public BasePath createPath(List<String> segments) {
        return new DocumentFieldPath(segments);
    }
}
