// Compile-level stand-in for Firestore's FieldIndex.Segment under its shrunk name (library internals
// reached only by merged library cases): kind 1 ascending, 2 descending, 3 array-contains.
package la;

public final class d_2 {
    public final l_2 fieldPath;
    public final int kind;

    public d_2(l_2 fieldPath, int kind) {
        this.fieldPath = fieldPath;
        this.kind = kind;
    }
}
