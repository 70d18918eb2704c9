// Stand-in for the Realtime Database's DataSnapshot under the name the code uses (not served by any
// registry): the same snapshot as database.DataSnapshotNode, with its children also reachable as node.
package realtime;

import com.bumptech.glide.k_2;

import java.util.ArrayList;
import java.util.List;

import database.DataSnapshotNode;
import snapshot.IndexedNode;
import snapshot.NamedNode;

public class Snapshot extends DataSnapshotNode {
    /** The children, in the query's order (the same as childNodes). */
    public final IndexedNode node;

    public Snapshot(k_2 query, IndexedNode node) {
        super(query, node);
        this.node = node;
    }

    /** The snapshot of one child of a parent snapshot (what the children iterators hand out). */
    public static Snapshot childOf(Snapshot parent, NamedNode child) {
        return (Snapshot) DataSnapshotNode.childOf(parent, child);
    }

    @Override
    public Snapshot child(String path) {
        return (Snapshot) super.child(path);
    }

    @Override
    public Iterable<Snapshot> getChildren() {
        List<Snapshot> list = new ArrayList<>();
        for (NamedNode child : node) {
            list.add(childOf(this, child));
        }
        return list;
    }
}
