// Compile-level stand-in for the Realtime Database's IndexedFilter (library internals reached only by
// merged library cases): the plain filter under a ranged or limited one, reporting each child change.
package filter;

import changes.ChangeAccumulator;

import core.WriteRecord;

import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.SnapshotNode;
import snapshot.SyncKey;

import utilities.SyncAssert;

import view.Change;
import view.EventType;

public final class IndexedFilter implements NodeFilter {
    public final Index index;

    public IndexedFilter(Index index) {
        this.index = index;
    }

    @Override
    public IndexedNode updateChild(IndexedNode snap, SyncKey key, SnapshotNode child, WriteRecord writeRecord,
            ChildSource source, ChangeAccumulator accumulator) {
        // Unlike the library, nothing here asserts that snap is indexed by this filter's index.
        SnapshotNode node = snap.node;
        SnapshotNode oldChild = node.getImmediateChild(key);
        // writeRecord is ignored: the whole old and new children are compared, whereas the library
        // compares only their values at that path.
        if (oldChild.equals(child) && oldChild.isEmpty() == child.isEmpty()) {
            return snap;
        }
        if (accumulator != null) {
            if (child.isEmpty()) {
                if (node.hasChild(key)) {
                    accumulator.trackChildChange(new Change(EventType.CHILD_REMOVED, IndexedNode.from(oldChild), key, null));
                } else {
                    SyncAssert.hardAssert(node.isLeafNode());
                }
            } else if (oldChild.isEmpty()) {
                accumulator.trackChildChange(new Change(EventType.CHILD_ADDED, IndexedNode.from(child), key, null));
            } else {
                accumulator.trackChildChange(new Change(EventType.CHILD_CHANGED, IndexedNode.from(child), key,
                        IndexedNode.from(oldChild)));
            }
        }
        if (node.isLeafNode() && child.isEmpty()) {
            return snap;
        }
        return snap.updateChild(key, child);
    }

    @Override
    public IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator) {
        if (accumulator == null) {
            return newSnap;
        }
        SnapshotNode oldNode = oldSnap.node;
        SnapshotNode newNode = newSnap.node;
        // Removals first, in old order; then additions and changes, in new order.
        for (NamedNode child : oldNode) {
            if (!newNode.hasChild(child.name)) {
                accumulator.trackChildChange(new Change(EventType.CHILD_REMOVED, IndexedNode.from(child.node), child.name, null));
            }
        }
        if (!newNode.isLeafNode()) {
            for (NamedNode child : newNode) {
                if (oldNode.hasChild(child.name)) {
                    SnapshotNode oldChild = oldNode.getImmediateChild(child.name);
                    if (!oldChild.equals(child.node)) {
                        accumulator.trackChildChange(new Change(EventType.CHILD_CHANGED, IndexedNode.from(child.node),
                                child.name, IndexedNode.from(oldChild)));
                    }
                } else {
                    accumulator.trackChildChange(new Change(EventType.CHILD_ADDED, IndexedNode.from(child.node), child.name, null));
                }
            }
        }
        return newSnap;
    }

    @Override
    public IndexedNode updatePriority(IndexedNode snap, SnapshotNode priority) {
        if (snap.node.isEmpty()) {
            return snap;
        }
        return new IndexedNode(snap.node.updatePriority(priority), snap.index, snap.indexed);
    }

    @Override
    public boolean filtersNodes() {
        return false;
    }

    @Override
    public NodeFilter getIndexedFilter() {
        return this;
    }

    @Override
    public Index getIndex() {
        return index;
    }
}
