// Compile-level stand-in for the Realtime Database's view Change (library internals reached only by
// merged library cases): one child event of a view.
package view;

import snapshot.IndexedNode;
import snapshot.SyncKey;

public final class Change {
    public final EventType eventType;
    public final IndexedNode indexedNode;
    public final SyncKey childKey;
    public final IndexedNode oldIndexedNode;

    public Change(EventType eventType, IndexedNode indexedNode, SyncKey childKey, IndexedNode oldIndexedNode) {
        this.eventType = eventType;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
        this.oldIndexedNode = oldIndexedNode;
    }
}
