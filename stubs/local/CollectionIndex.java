// Compile-level stand-in for Firestore's IndexManager (library internals reached only by merged library cases).
package local;

import java.util.List;

import collection.PersistentMap;
import model.DocPath;

public interface CollectionIndex {
    void updateIndexEntries(PersistentMap documents);

    List getCollectionParents(String collectionId);

    void addToCollectionParentIndex(DocPath collectionPath);
}
