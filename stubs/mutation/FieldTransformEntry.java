// Compile-level stand-in for Firestore's FieldTransform (a path and its transform operation) (library internals reached only by merged library cases).
package mutation;

import paths.DocumentFieldPath;

public class FieldTransformEntry {
    public final DocumentFieldPath path;
    public final Object operation;

    public FieldTransformEntry(DocumentFieldPath path, Object operation) {
        this.path = path;
        this.operation = operation;
    }
}
