// Compile-level stand-in for Firestore's DocumentViewChange (library internals reached only by merged
// library cases): one change of a document in a query view.
package changes;

import model.Document;

public final class DocumentChange {
    public final ChangeType type;
    public final Document document;

    public DocumentChange(ChangeType type, Document document) {
        this.type = type;
        this.document = document;
    }
}
