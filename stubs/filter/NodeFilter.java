// Compile-level stand-in for the Realtime Database's NodeFilter (library internals reached only by merged library cases).
package filter;

import changes.ChangeAccumulator;

import core.WriteRecord;

import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.SnapshotNode;
import snapshot.SyncKey;

public interface NodeFilter {
    IndexedNode updateChild(IndexedNode snap, SyncKey key, SnapshotNode child, WriteRecord writeRecord, ChildSource source, ChangeAccumulator accumulator);

    IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator);

    IndexedNode updatePriority(IndexedNode snap, SnapshotNode priority);

    boolean filtersNodes();

    /**
     * Object here; the real interface returns NodeFilter.
     */
    Object getIndexedFilter();

    Index getIndex();
}
