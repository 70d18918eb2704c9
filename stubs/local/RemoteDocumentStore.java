// Compile-level stand-in for Firestore's RemoteDocumentCache (library internals reached only by merged library cases).
package local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import core.CoreQuery;
import model.DocKey;
import model.IndexOffset;
import model.StoredDocument;
import model.Version;
import query.QueryCounter;

public interface RemoteDocumentStore {
    void setListener(CollectionIndex index);

    void addDocumentEntry(StoredDocument document, Version readTime);

    void removeDocuments(ArrayList keys);

    StoredDocument getDocument(DocKey key);

    HashMap getAllDocuments(Iterable keys);

    Map getAllInGroup(String collectionGroup, IndexOffset offset, int limit);

    HashMap getDocumentsByKey(CoreQuery query, IndexOffset offset, Set mutatedKeys, QueryCounter counter);
}
