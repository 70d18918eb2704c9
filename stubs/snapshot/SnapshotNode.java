// Stand-in for the Realtime Database's Node (not served by any registry): one value of the local JSON
// tree, either a leaf or a set of named children.
package snapshot;

import java.util.Iterator;

public interface SnapshotNode extends Iterable<NamedNode> {
    boolean isLeafNode();

    boolean isEmpty();

    int getChildCount();

    boolean hasChild(SyncKey key);

    SnapshotNode getImmediateChild(SyncKey key);

    SnapshotNode updateImmediateChild(SyncKey key, SnapshotNode child);

    /** Priorities are not kept by the local tree: the node is returned as it is. */
    SnapshotNode updatePriority(SnapshotNode priority);

    Iterator<NamedNode> reverseIterator();

    /** The plain Java value: Map of children, String, Long, Double or Boolean; null when empty. */
    Object getValue();
}
