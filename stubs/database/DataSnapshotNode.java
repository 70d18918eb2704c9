// Stand-in for the Realtime Database's DataSnapshot under the name the code uses (not served by any
// registry): the value of a query of the local JSON tree; getValue(Class) maps it by fields/setters.
// (realtime.Snapshot, the same snapshot under another shrunk name, extends it.)
package database;

import com.bumptech.glide.k_2;

import java.util.ArrayList;
import java.util.List;

import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.SnapshotNode;
import snapshot.SyncKey;
import snapshot.ValueMapper;

public class DataSnapshotNode {
    /** The children, in the query's order. */
    public final IndexedNode childNodes;
    /** The reference the snapshot was read from. */
    public final k_2 query;

    public DataSnapshotNode(k_2 query, IndexedNode childNodes) {
        this.query = query;
        this.childNodes = childNodes;
    }

    /** The snapshot of one child of a parent snapshot (what the children iterators hand out). */
    public static DataSnapshotNode childOf(DataSnapshotNode parent, NamedNode child) {
        return new realtime.Snapshot(parent.query.childRef(child.name.asString()), IndexedNode.from(child.node));
    }

    public String getKey() {
        return query.getKey();
    }

    public k_2 getRef() {
        return query;
    }

    public boolean exists() {
        return !childNodes.node.isEmpty();
    }

    public boolean hasChildren() {
        return childNodes.node.getChildCount() > 0;
    }

    public long getChildrenCount() {
        return childNodes.node.getChildCount();
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    /**
     * Path characters go unchecked here; the Realtime Database throws for '.', '#', '$', '[' or
     * ']'.
     */
    public DataSnapshotNode child(String path) {
        SnapshotNode current = childNodes.node;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                current = current.getImmediateChild(new SyncKey(part));
            }
        }
        return new realtime.Snapshot(query.childRef(path), IndexedNode.from(current));
    }

    public Iterable<? extends DataSnapshotNode> getChildren() {
        List<DataSnapshotNode> list = new ArrayList<>();
        for (NamedNode child : childNodes) {
            list.add(childOf(this, child));
        }
        return list;
    }

    public Object getValue() {
        return childNodes.node.getValue();
    }

    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.convert(childNodes.node.getValue(), valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
