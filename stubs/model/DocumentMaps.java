// Compile-level stand-in for Firestore's DocumentCollections (library internals reached only by
// merged library cases): the empty document map, ordered by key.
package model;

import java.util.Comparator;

import collection.PersistentMap;

public final class DocumentMaps {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final PersistentMap EMPTY = new PersistentMap((Comparator) Comparator.naturalOrder());

    private DocumentMaps() {
    }
}
