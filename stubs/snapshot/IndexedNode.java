// Stand-in for the Realtime Database's IndexedNode (not served by any registry): a node of the local
// JSON tree together with the order (Index) its children are read in.
package snapshot;

import java.util.Iterator;

public final class IndexedNode implements Iterable<NamedNode> {
    /** Marks a node read in plain key order: its own children order is used. */
    public static final NodeSet FALLBACK_INDEX = new NodeSet(null);

    public final SnapshotNode node;
    public final Index index;
    public NodeSet indexed;

    public IndexedNode(SnapshotNode node, Index index) {
        this(node, index, null);
    }

    public IndexedNode(SnapshotNode node, Index index, NodeSet indexed) {
        this.node = node == null ? EmptyNode.INSTANCE : node;
        this.index = index == null ? Index.KEY : index;
        this.indexed = indexed;
    }

    public static IndexedNode from(SnapshotNode node) {
        return new IndexedNode(node, Index.KEY);
    }

    public static IndexedNode from(SnapshotNode node, Index index) {
        return new IndexedNode(node, index);
    }

    public void ensureIndexed() {
        if (indexed != null) {
            return;
        }
        if (index == Index.KEY) {
            indexed = FALLBACK_INDEX;
            return;
        }
        NodeSet set = new NodeSet(index);
        for (NamedNode child : node) {
            set.add(child);
        }
        indexed = set;
    }

    public SnapshotNode getNode() {
        return node;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        ensureIndexed();
        return indexed == FALLBACK_INDEX ? node.iterator() : indexed.iterator();
    }

    public Iterator<NamedNode> reverseIterator() {
        ensureIndexed();
        return indexed == FALLBACK_INDEX ? node.reverseIterator() : indexed.reverseIterator();
    }

    public IndexedNode updateChild(SyncKey key, SnapshotNode child) {
        return new IndexedNode(node.updateImmediateChild(key, child), index);
    }

    public NamedNode getFirstChild() {
        Iterator<NamedNode> it = iterator();
        return it.hasNext() ? it.next() : null;
    }

    public NamedNode getLastChild() {
        Iterator<NamedNode> it = reverseIterator();
        return it.hasNext() ? it.next() : null;
    }
}
