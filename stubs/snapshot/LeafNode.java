// Stand-in for the Realtime Database's leaf nodes (not served by any registry): a String, Long,
// Double or Boolean value of the local JSON tree.
package snapshot;

import java.util.Collections;
import java.util.Iterator;

public final class LeafNode implements SnapshotNode {
    public final Object value;

    public LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public boolean hasChild(SyncKey key) {
        return false;
    }

    /**
     * Unlike the SDK's leaf nodes, the ".priority" name gets no special case: it gives the empty
     * node here, and in updateImmediateChild it becomes an ordinary child.
     */
    @Override
    public SnapshotNode getImmediateChild(SyncKey key) {
        return EmptyNode.INSTANCE;
    }

    @Override
    public SnapshotNode updateImmediateChild(SyncKey key, SnapshotNode child) {
        if (child == null || child.isEmpty()) {
            return this;
        }
        return EmptyNode.INSTANCE.updateImmediateChild(key, child);
    }

    @Override
    public SnapshotNode updatePriority(SnapshotNode priority) {
        return this;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.<NamedNode>emptyList().iterator();
    }

    @Override
    public Iterator<NamedNode> reverseIterator() {
        return iterator();
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LeafNode && value.equals(((LeafNode) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
