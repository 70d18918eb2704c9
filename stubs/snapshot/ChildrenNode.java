// Stand-in for the Realtime Database's ChildrenNode (not served by any registry): a node of the local
// JSON tree with named children, kept in key order.
package snapshot;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class ChildrenNode implements SnapshotNode {
    public final KeyMap<SyncKey, SnapshotNode> children;

    public ChildrenNode(KeyMap<SyncKey, SnapshotNode> children) {
        this.children = children;
    }

    public ChildrenNode() {
        this(new KeyMap<SyncKey, SnapshotNode>(new TreeMap<SyncKey, SnapshotNode>()));
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public boolean hasChild(SyncKey key) {
        return !getImmediateChild(key).isEmpty();
    }

    @Override
    public SnapshotNode getImmediateChild(SyncKey key) {
        SnapshotNode child = children.get(key);
        return child == null ? EmptyNode.INSTANCE : child;
    }

    @Override
    public SnapshotNode updateImmediateChild(SyncKey key, SnapshotNode child) {
        TreeMap<SyncKey, SnapshotNode> copy = new TreeMap<>(children.entries);
        if (child == null || child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? EmptyNode.INSTANCE : new ChildrenNode(new KeyMap<>(copy));
    }

    @Override
    public SnapshotNode updatePriority(SnapshotNode priority) {
        // The priority is ignored here; the real ChildrenNode returns a copy carrying the new
        // priority.
        return this;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return wrap(children.iterator());
    }

    @Override
    public Iterator<NamedNode> reverseIterator() {
        return wrap(children.reverseIterator());
    }

    private static Iterator<NamedNode> wrap(final Iterator<Map.Entry<SyncKey, SnapshotNode>> it) {
        return new Iterator<NamedNode>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public NamedNode next() {
                Map.Entry<SyncKey, SnapshotNode> e = it.next();
                return new NamedNode(e.getKey(), e.getValue());
            }
        };
    }

    @Override
    public Object getValue() {
        // Children always come back as a map here; the real ChildrenNode can return a List when
        // the keys look like array indices.
        if (isEmpty()) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<SyncKey, SnapshotNode> e : children) {
            map.put(e.getKey().asString(), e.getValue().getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildrenNode && children.entries.equals(((ChildrenNode) o).children.entries);
    }

    @Override
    public int hashCode() {
        return children.entries.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
